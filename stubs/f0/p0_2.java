package f0;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stands for the minified name f0.p0_2 of material3 1.3.1 in the shipped build (its ColorSchemeKt)
 * and hands on to it. Java, because fromToken and the scheme's checkbox-colour cache are internal
 * to Kotlin callers.
 */
public final class p0_2 {
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    private p0_2() {
    }

    /** The scheme's colour for a colour token, packed. */
    public static long b(ColorScheme scheme, ColorSchemeKeyTokens token) {
        return ColorSchemeKt.fromToken(scheme, token);
    }

    static CheckboxColors cachedCheckboxColors(ColorScheme scheme) {
        return scheme.getDefaultCheckboxColorsCached$material3_release();
    }

    static void setCachedCheckboxColors(ColorScheme scheme, CheckboxColors colors) {
        scheme.setDefaultCheckboxColorsCached$material3_release(colors);
    }
}
