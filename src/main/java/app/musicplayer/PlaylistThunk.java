/*
 * Deferred playlist action bound to a playlist name and a callback. invoke runs a load or a delete
 * through PlaylistListContent and always returns Unit.
 */
package app.musicplayer;

import b4.Function0;
import b4.Function1;

public final class PlaylistThunk implements Function0 {
    public final int kind;
    public final String name;
    public final Function1 target;

    /**
     * Argument order differs from field order: callback is stored in target. Kind 0 calls
     * loadPlaylistAction; any other calls deletePlaylistAction.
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
                // Load and delete receive the same callback and name, so only kind decides which
                // runs. Any kind other than 0, not just 1, deletes.
                PlaylistListContent.Companion.loadPlaylistAction(this.target, this.name);
                objLoadPlaylistAction = kotlin.Unit.INSTANCE;
                break;
            default:
                PlaylistListContent.Companion.deletePlaylistAction(this.target, this.name);
                objLoadPlaylistAction = kotlin.Unit.INSTANCE;
                break;
        }
        return objLoadPlaylistAction;
    }
}
