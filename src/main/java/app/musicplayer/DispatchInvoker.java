/*
 * Function0 that runs one of six actions chosen by kind on two untyped objects. Kinds 0, 1 and the
 * default return Unit, while kinds 2 to 4 return whatever the Function1 held in first returns. The
 * casts in invoke fix which object types each kind needs.
 */
package app.musicplayer;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class DispatchInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for kind 1 that stores the launcher in second and the state in first, matching the
     * casts used in case 1.
     */
    public DispatchInvoker(androidx.activity.compose.ManagedActivityResultLauncher launcher, State secretPrefs) {
        this.kind = 1;
        this.second = launcher;
        this.first = secretPrefs;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The Dir scope row's folder choice: the folder picked before, else the picker.
                if (!((PlayerViewModel) this.first).useSavedDirFolder()) {
                    ((androidx.activity.compose.ManagedActivityResultLauncher) this.second).launch(null);
                }
                return Unit.INSTANCE;
            case 1:
                // Play These' file picker, offering videos too while they are included.
                ((androidx.activity.compose.ManagedActivityResultLauncher) this.second).launch((Boolean) ((State) this.first).getValue() ? new String[] {"audio/*", "video/*"} : new String[] {"audio/*"});
                return Unit.INSTANCE;
            case 2:
                // Kind 2 reads the state's value at invoke time, not at construction, so later
                // changes are passed on.
                return ((Function1) this.first).invoke(((MutableState) this.second).getValue());
            case 3:
                // Kinds 3 and 4 check the type of second by casting it before passing it on, so a
                // mismatched object throws ClassCastException.
                return ((Function1) this.first).invoke((PlayerThemeId) this.second);
            case 4:
                return ((Function1) this.first).invoke((LibraryTab) this.second);
            // Any kind above 4 applies the PlayerColors in second to the activity in first.
            default:
                MainActivityKt.musicAppColorsActionAccessor((MainActivity) this.first, (PlayerColors) this.second);
                return Unit.INSTANCE;
        }
    }
}
