/*
 * Function0 that, for kind 0, passes the view model and state to
 * ClearPlaylistButtonContent.onConfirm, and otherwise to LibrarySearchContentKt.toggleSearchOpen;
 * both return Unit.
 */
package app.musicplayer;

import androidx.compose.runtime.MutableState;

public final class PlayerActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final PlayerViewModel model;
    public final MutableState state;

    public PlayerActionInvoker(PlayerViewModel model, MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> { ClearPlaylistButtonContent.onConfirm(model, state); yield kotlin.Unit.INSTANCE; }
            default -> { LibrarySearchContentKt.toggleSearchOpen(model, state); yield kotlin.Unit.INSTANCE; }
        };
    }
}
