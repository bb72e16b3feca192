package app.musicplayer;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ModelLambda implements Function2 {
    public final int index;
    public final int kind;
    public final PlayerViewModel viewModel;

    /**
     * i is the row index and i2 the kind. Kind 0 draws PlaylistRow; any other kind draws
     * PlaylistRowAlt.
     */
    public ModelLambda(PlayerViewModel playerViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = playerViewModel;
        this.index = i;
    }

    @Override // b4.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object objPlaylistRowAlt;
        switch (this.kind) {
            case 0:
                objPlaylistRowAlt = MainActivityKt.PlaylistRow(this.viewModel, this.index, (Composer) obj, ((Integer) obj2).intValue());
                break;
            default:
                objPlaylistRowAlt = MainActivityKt.PlaylistRowAlt(this.viewModel, this.index, (Composer) obj, ((Integer) obj2).intValue());
                break;
        }
        return objPlaylistRowAlt;
    }
}
