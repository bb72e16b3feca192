package app.musicplayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaylistThunk implements Function0 {
    public final int kind;
    public final String name;
    public final Function1 target;

    /**
     * Argument order differs from field order: callback is stored in target. Kind 0 calls
     * loadPlaylistAction; any other calls selectPlaylistAction.
     */
    public PlaylistThunk(int i, String str, Function1 callback) {
        this.kind = i;
        this.target = callback;
        this.name = str;
    }

    @Override // b4.Function0
    public final Object invoke() {
        Object objLoadPlaylistAction;
        switch (this.kind) {
            case 0:
                objLoadPlaylistAction = MainActivityKt$LoadPlaylistDialog$2.loadPlaylistAction(this.target, this.name);
                break;
            default:
                objLoadPlaylistAction = MainActivityKt$LoadPlaylistDialog$2.selectPlaylistAction(this.target, this.name);
                break;
        }
        return objLoadPlaylistAction;
    }
}
