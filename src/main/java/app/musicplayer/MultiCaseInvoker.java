package app.musicplayer;

import b4.c_2;

import i0.a1_2;
import i0.c1_2;
import i0.q2_2;

/**
 * One zero-argument action whose target is picked by kind. Fields are cast per case, so the
 * constructor used must match the kind that will be dispatched.
 */
public final class MultiCaseInvoker implements b4.a_2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final c1_2 third;

    public MultiCaseInvoker(Object second, q2_2 secretPrefs, c1_2 pendingReason, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = secretPrefs;
        this.third = pendingReason;
    }

    /**
     * Always builds kind 1, the launcher and view-model case.
     */
    public MultiCaseInvoker(c.h_2 launcher, PlayerViewModel viewModel, c1_2 deepLinkQueue) {
        this.kind = 1;
        this.first = launcher;
        this.second = viewModel;
        this.third = deepLinkQueue;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivityKt$AddSongsScreen$3.addSelectedSongs((PlayerViewModel) this.second, (q2_2) this.first, this.third);
            case 1:
                return MainActivityKt$LibraryScreen$17.launchAndUpdate((c.h_2) this.first, (PlayerViewModel) this.second, this.third);
            // Every kind other than 0 or 1 lands here and reads second as c_2 and first as a1_2.
            default:
                return MainActivityKt.notifyCallback((c_2) this.second, (a1_2) this.first, this.third);
        }
    }
}
