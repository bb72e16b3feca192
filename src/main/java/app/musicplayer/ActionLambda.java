package app.musicplayer;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.State;

import java.util.List;

public final class ActionLambda implements Function1 {
    public final Object extra;
    // Selects which lambda body this instance dispatches to.
    public final int kind;
    public final Object state;
    public final Object viewModel;

    /**
     * Fixed to kind 3, which falls to default and calls loadTracks with these three captures.
     */
    public ActionLambda(PlayerViewModel playerViewModel, kotlinx.coroutines.CoroutineScope trackState, SnackbarHostState dialogState) {
        this.kind = 3;
        this.viewModel = playerViewModel;
        this.state = trackState;
        this.extra = dialogState;
    }

    @Override // b4.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MainActivityKt$LibraryScreen$17.onLibraryRecord((androidx.compose.foundation.lazy.LazyListState) this.state, (PlayerViewModel) this.viewModel, (State) this.extra, (androidx.compose.ui.geometry.Offset) obj);
            case 1:
                // In this case viewModel holds a Context, not a PlayerViewModel.
                return MainActivityKt$SettingsScreen$3.onIncludeVideoChanged((Function1) this.state, (Context) this.viewModel, (androidx.activity.compose.ManagedActivityResultLauncher) this.extra, (Boolean) obj);
            case 2:
                return MainActivityKt.playlistChanged((Function1) this.state, (kotlinx.coroutines.CoroutineScope) this.viewModel, (SnackbarHostState) this.extra, (Boolean) obj);
            default:
                return MainActivityKt.loadTracks((PlayerViewModel) this.viewModel, (kotlinx.coroutines.CoroutineScope) this.state, (SnackbarHostState) this.extra, (List) obj);
        }
    }

    /**
     * Generic form. What state, viewModel and extra hold depends on i; a mismatch makes the casts
     * in invoke throw.
     */
    public ActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.state = obj;
        this.viewModel = obj2;
        this.extra = obj3;
    }
}
