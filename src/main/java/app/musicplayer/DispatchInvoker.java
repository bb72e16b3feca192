package app.musicplayer;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class DispatchInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Callers passing kind directly must pair first and second with the types cast for that kind
     * in invoke.
     */
    public DispatchInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always kind 1. The launcher goes into second and the prefs into first, which matches the
     * casts in case 1.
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
                return MainActivityKt$LibraryScreen$17.launchForModel((PlayerViewModel) this.first, (androidx.activity.compose.ManagedActivityResultLauncher) this.second);
            case 1:
                return MainActivityKt$LibraryScreen$17.launchWithState((androidx.activity.compose.ManagedActivityResultLauncher) this.second, (State) this.first);
            case 2:
                return MainActivityKt$SavePlaylistDialog$1.savePlaylistAction((Function1) this.first, (MutableState) this.second);
            case 3:
                return MainActivityKt$SettingsScreen$3.selectTheme((Function1) this.first, (PlayerThemeId) this.second);
            case 4:
                return MainActivityKt.selectTab((Function1) this.first, (LibraryTab) this.second);
            // Kinds 5 and above all apply colors, with first cast to MainActivity and second cast
            // to PlayerColors.
            default:
                return MainActivityKt.applyColors((MainActivity) this.first, (PlayerColors) this.second);
        }
    }
}
