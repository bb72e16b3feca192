/*
 * Holds the composition local for player colors. When no provider supplies a value, the local
 * falls back to its default factory, DefaultProvider kind 1. That factory calls playerColors,
 * which returns the Codelake palette.
 */
package app.musicplayer;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class PlayerThemeKt {

    private static final ProvidableCompositionLocal LocalPlayerColors;

    static {
        // Kind 1 is required, because kind 0 would supply Unit instead of PlayerColors.
        DefaultProvider defaultProvider = new DefaultProvider(1);
        LocalPlayerColors = new StaticProvidableCompositionLocal(defaultProvider);
    }

    private static final PlayerColors defaultPlayerColors() {
        return PlayerColors.Companion.getCodelake();
    }

    public static PlayerColors playerColors() {
        return defaultPlayerColors();
    }

    public static final ProvidableCompositionLocal getLocalPlayerColors() {
        return LocalPlayerColors;
    }
}
