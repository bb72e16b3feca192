/*
 * Playlist-name callback that routes a String to save or load handling. It passes along the view
 * model, a coroutine scope, a state and a snackbar host.
 */
package app.musicplayer;

import b4.Function1;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableState;

public final class StringLambda implements Function1 {
    public final kotlinx.coroutines.CoroutineScope callback;
    public final SnackbarHostState fallback;
    public final int kind;
    public final MutableState state;
    public final PlayerViewModel viewModel;

    /**
     * callback holds trackState and fallback holds dialogState. Kind 0 routes to onSavePlaylist,
     * and any other kind to onLoadPlaylist.
     */
    public StringLambda(PlayerViewModel playerViewModel, kotlinx.coroutines.CoroutineScope trackState, MutableState mutableState, SnackbarHostState dialogState, int i) {
        this.kind = i;
        this.viewModel = playerViewModel;
        this.callback = trackState;
        this.state = mutableState;
        this.fallback = dialogState;
    }

    @Override // b4.Function1
    public final Object invoke(Object obj) {
        // Both kinds receive the same four captures in the same order; only the called handler
        // differs.
        PlayerViewModel playerViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // The argument is cast to String, so anything else throws ClassCastException,
                // while null passes the cast.
                MainActivityKt.onSavePlaylist(playerViewModel, this.callback, this.state, this.fallback, (String) obj);
                return kotlin.Unit.INSTANCE;
            default:
                MainActivityKt.onLoadPlaylist(playerViewModel, this.callback, this.state, this.fallback, (String) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
