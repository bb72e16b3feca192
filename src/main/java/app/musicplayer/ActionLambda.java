package app.musicplayer;

import android.content.Context;

import kotlin.Unit;
import b4.Function1;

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
     * Fixed to kind 3, which falls to default and calls onPlayTheseFiles with these three captures.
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
                // The tap handler that LibraryScreenContent sets on TrackDragState.onTapAt: plays the
                // visible row under the tap. Offset is a value class, so y comes through its converter.
                float y = androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(androidx.compose.ui.geometry.Offset.Companion).getConvertToVector().invoke((androidx.compose.ui.geometry.Offset) obj).getV2();
                List tracks = (List) ((State) this.extra).getValue();
                for (androidx.compose.foundation.lazy.LazyListItemInfo row : ((androidx.compose.foundation.lazy.LazyListState) this.state).getLayoutInfo().getVisibleItemsInfo()) {
                    if ((int) y >= row.getOffset() && (int) y < row.getOffset() + row.getSize() && row.getIndex() < tracks.size()) {
                        new LibraryTrackClickAction((PlayerViewModel) this.viewModel, (Track) tracks.get(row.getIndex()), (State) this.extra).invoke();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // In this case viewModel holds a Context, not a PlayerViewModel.
                // SettingsScreen's turnVideosOn: Android 13 and later ask for video access first.
                if (!(Boolean) obj || android.os.Build.VERSION.SDK_INT < 33 || androidx.core.content.ContextCompat.checkSelfPermission((Context) this.viewModel, "android.permission.READ_MEDIA_VIDEO") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    return ((Function1) this.state).invoke(obj);
                }
                ((androidx.activity.compose.ManagedActivityResultLauncher) this.extra).launch("android.permission.READ_MEDIA_VIDEO");
                return Unit.INSTANCE;
            case 2:
                // The answer to that request: the setting follows it, and a refusal is explained.
                ((Function1) this.state).invoke(obj);
                if (!(Boolean) obj) {
                    kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoPermissionSnackbar((SnackbarHostState) this.extra));
                }
                return Unit.INSTANCE;
            default:
                MainActivityKt.onPlayTheseFiles((PlayerViewModel) this.viewModel, (kotlinx.coroutines.CoroutineScope) this.state, (SnackbarHostState) this.extra, (List) obj);
                return Unit.INSTANCE;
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
