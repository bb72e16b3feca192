package u0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Stands for u0.a_2, the shipped build's minified name for Compose UI's (1.7.6) ComposedModifierKt.
 * Hands on to the real one (materializeModifier is internal to it, so this class is Java).
 */
public final class a_2 {
    private a_2() {
    }

    /** materializeModifier */
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
