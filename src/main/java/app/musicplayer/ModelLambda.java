/*
 * Restart lambda that redraws one of two screens for a captured PlayerViewModel. The screen is
 * recomposed with the stored change mask plus the force bit.
 */
package app.musicplayer;

import b4.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ModelLambda implements Function2 {
    public final int index;
    public final int kind;
    public final PlayerViewModel viewModel;

    /**
     * i is the change mask and i2 the kind. Kind 0 recomposes AddSongsScreen; any other kind
     * LibraryScreen.
     */
    public ModelLambda(PlayerViewModel playerViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = playerViewModel;
        this.index = i;
    }

    @Override // b4.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches store Unit, so invoke always returns Unit.
        Object objPlaylistRowAlt;
        switch (this.kind) {
            case 0:
                // The second argument is ignored here, and the change mask comes only from index.
                MainActivityKt.AddSongsScreen(this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                objPlaylistRowAlt = Unit.INSTANCE;
                break;
            default:
                MainActivityKt.LibraryScreen(this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                objPlaylistRowAlt = Unit.INSTANCE;
                break;
        }
        return objPlaylistRowAlt;
    }
}
