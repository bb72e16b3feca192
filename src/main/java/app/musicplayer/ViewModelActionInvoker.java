/*
 * Function0 that passes the view model, coroutine scope and SnackbarHostState to
 * cycleSortAndAnnounce for kind 0 and to cycleRepeatAndAnnounce for any other kind, always
 * returning Unit; the helpers do all the work.
 */
package app.musicplayer;

import androidx.compose.material3.SnackbarHostState;

public final class ViewModelActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PlayerViewModel model;
    public final kotlinx.coroutines.CoroutineScope holder;
    public final SnackbarHostState mode;

    public ViewModelActionInvoker(PlayerViewModel model, kotlinx.coroutines.CoroutineScope holder, SnackbarHostState mode, int kind) {
        this.kind = kind;
        this.model = model;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> { LibraryTopBarContentKt.cycleSortAndAnnounce(model, holder, mode); yield kotlin.Unit.INSTANCE; }
            default -> { RepeatModeAnnouncementKt.cycleRepeatAndAnnounce(model, holder, mode); yield kotlin.Unit.INSTANCE; }
        };
    }
}
