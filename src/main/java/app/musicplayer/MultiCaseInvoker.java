/*
 * Function0 with three actions chosen by kind, over two untyped objects and a MutableState. The
 * two constructors store their arguments differently, so the casts in invoke depend on which
 * constructor built the instance. Kind 0 adds the selection to a playlist, kind 1 checks
 * permission before opening Add Songs, and any other kind finishes a slider drag.
 */
package app.musicplayer;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class MultiCaseInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final MutableState third;

    /**
     * General constructor: the State argument goes to first and the object argument to second. For
     * the default kind, first must be a MutableFloatState and second a Function1.
     */
    public MultiCaseInvoker(Object second, State secretPrefs, MutableState pendingReason, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = secretPrefs;
        this.third = pendingReason;
    }

    /**
     * Fixes kind 1: the launcher is first, the view model second, and the state read by
     * readPermissionGranted third.
     */
    public MultiCaseInvoker(androidx.activity.compose.ManagedActivityResultLauncher launcher, PlayerViewModel viewModel, MutableState deepLinkQueue) {
        this.kind = 1;
        this.first = launcher;
        this.second = viewModel;
        this.third = deepLinkQueue;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AddSongsConfirmButton.addToPlaylistOfSelected((PlayerViewModel) this.second, (State) this.first, this.third);
                return Unit.INSTANCE;
            case 1:
                // The list's Add: asks for audio access first, else opens Add Songs.
                if (!MainActivityKt.readPermissionGranted(this.third)) {
                    ((androidx.activity.compose.ManagedActivityResultLauncher) this.first).launch(MainActivityKt.neededPermissions());
                } else {
                    ((PlayerViewModel) this.second).openAddSongs();
                }
                return Unit.INSTANCE;
            // The long cast truncates toward zero, so a slider value of 1234.9 seeks to 1234.
            default:
                // The end of a drag on NowPlayingBar's slider: seek to where it was let go.
                ((Function1) this.second).invoke((long) ((MutableFloatState) this.first).getFloatValue());
                // The flag in third is cleared only after the seek call returns, so it is still
                // set while the seek runs.
                this.third.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
