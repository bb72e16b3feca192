package h0;

import androidx.compose.material3.tokens.CheckboxTokens;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * Stands for the minified name h0.a_2 of material3 1.3.1 in the shipped build (its CheckboxTokens,
 * the colour tokens that the default checkbox colours read) and hands on to it. Java, because the
 * tokens are internal to Kotlin callers.
 */
public final class a_2 {
    public static final ColorSchemeKeyTokens b = CheckboxTokens.INSTANCE.getSelectedContainerColor();
    public static final ColorSchemeKeyTokens c = CheckboxTokens.INSTANCE.getSelectedDisabledContainerColor();
    public static final ColorSchemeKeyTokens d = CheckboxTokens.INSTANCE.getSelectedIconColor();
    public static final ColorSchemeKeyTokens e = CheckboxTokens.INSTANCE.getUnselectedDisabledOutlineColor();
    public static final ColorSchemeKeyTokens f = CheckboxTokens.INSTANCE.getUnselectedOutlineColor();

    private a_2() {
    }
}
