package h0;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * Stands for h0.a_2, the shipped build's minified name for material3's (1.3.1) colour-scheme keys
 * (ColorSchemeKeyTokens, internal to material3, so it is reached from Java here): the keys of the
 * default checkbox colours. Hands on to the real entries.
 */
public final class a_2 {
    /** Primary: the checked box and its border. */
    public static final ColorSchemeKeyTokens b = ColorSchemeKeyTokens.Primary;
    /** OnSurface: the disabled box and borders. */
    public static final ColorSchemeKeyTokens c = ColorSchemeKeyTokens.OnSurface;
    /** OnPrimary: the checkmark. */
    public static final ColorSchemeKeyTokens d = ColorSchemeKeyTokens.OnPrimary;
    /** The unchecked disabled border: OnSurface at material3 1.3.1. */
    public static final ColorSchemeKeyTokens e = ColorSchemeKeyTokens.OnSurface;
    /** OnSurfaceVariant: the unchecked border. */
    public static final ColorSchemeKeyTokens f = ColorSchemeKeyTokens.OnSurfaceVariant;

    private a_2() {
    }
}
