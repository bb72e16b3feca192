/*
 * Function0 that applies a fixed action, chosen by kind, to one MutableState and always returns
 * Unit. Each caller must pair a kind with a state of the type that action expects, since the state
 * is not checked here.
 */
package app.musicplayer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Runs one of twelve actions on a single shared state holder. Kinds 0 to 10 are explicit, and any
 * other value falls through to the maker note's toggle.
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
        return switch (kind) {
            case 0 -> { ClearPlaylistIconContent.onDismiss(state); yield Unit.INSTANCE; }
            case 1 -> { MainActivityKt.writeSpeedDialogOpen(state, true); yield Unit.INSTANCE; }
            case 2 -> { MainActivityKt.writeSearchOpen(state, true); yield Unit.INSTANCE; }
            case 3 -> { MainActivityKt.writeSearchOpen(state, false); yield Unit.INSTANCE; }
            // Kind 4 reads the current flag through LibraryScreen$lambda$55 and writes its
            // negation, so an open search closes and a closed one opens.
            case 4 -> { MainActivityKt.writeSearchOpen(state, !MainActivityKt.LibraryScreen$lambda$55(state)); yield Unit.INSTANCE; }
            case 5 -> { MainActivityKt.writeSaveDialogOpen(state, false); yield Unit.INSTANCE; }
            case 6 -> { MainActivityKt.writeSaveDialogOpen(state, true); yield Unit.INSTANCE; }
            // Kinds 7 and 8 set the state directly to a Boolean without a helper.
            case 7 -> { state.setValue(true); yield Unit.INSTANCE; }
            case 8 -> { state.setValue(false); yield Unit.INSTANCE; }
            case 9 -> { MainActivityKt.writeLoadDialogOpen(state, true); yield Unit.INSTANCE; }
            case 10 -> { MainActivityKt.writeLoadDialogOpen(state, false); yield Unit.INSTANCE; }
            // Every kind outside 0 to 10, negative values included, ends up here.
            default -> { MainActivityKt.makerNoteAccordionActionAccessor(state); yield Unit.INSTANCE; }
        };
    }
}
