package app.musicplayer;

import androidx.compose.runtime.MutableState;

/**
 * Runs one of twelve actions on a single shared state holder. Kinds 0 to 10 are explicit, and any
 * other value falls through to toggleFlag.
 */
public final class ColorStateInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final MutableState state;

    public ColorStateInvoker(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        return switch (kind) {
            case 0 -> MainActivityKt$LibraryScreen$13.hideClearPlaylistDialog(state);
            case 1 -> MainActivityKt$LibraryScreen$15.openSpeedSelector(state);
            case 2 -> MainActivityKt$LibraryScreen$17.showOptions(state);
            case 3 -> MainActivityKt$LibraryScreen$17.hideOptions(state);
            case 4 -> MainActivityKt$LibraryScreen$17.toggleOptions(state);
            case 5 -> MainActivityKt.closeDialog(state);
            case 6 -> MainActivityKt.openDialog(state);
            case 7 -> MainActivityKt.expandMenu(state);
            case 8 -> MainActivityKt.collapseMenu(state);
            case 9 -> MainActivityKt.showPicker(state);
            case 10 -> MainActivityKt.hidePicker(state);
            default -> MainActivityKt.toggleFlag(state);
        };
    }
}
