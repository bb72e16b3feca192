package app.musicplayer;

import b4.c_2;

import i0.c1_2;
import i0.q2_2;

public final class DispatchInvoker implements b4.a_2 {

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
    public DispatchInvoker(c.h_2 launcher, q2_2 secretPrefs) {
        this.kind = 1;
        this.second = launcher;
        this.first = secretPrefs;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivityKt$LibraryScreen$17.launchForModel((PlayerViewModel) this.first, (c.h_2) this.second);
            case 1:
                return MainActivityKt$LibraryScreen$17.launchWithState((c.h_2) this.second, (q2_2) this.first);
            case 2:
                return MainActivityKt$SavePlaylistDialog$1.savePlaylistAction((c_2) this.first, (c1_2) this.second);
            case 3:
                return MainActivityKt$SettingsScreen$3.selectTheme((c_2) this.first, (PlayerThemeId) this.second);
            case 4:
                return MainActivityKt.selectTab((c_2) this.first, (LibraryTab) this.second);
            // Kinds 5 and above all apply colors, with first cast to MainActivity and second cast
            // to PlayerColors.
            default:
                return MainActivityKt.applyColors((MainActivity) this.first, (PlayerColors) this.second);
        }
    }
}
