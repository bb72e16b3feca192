package app.musicplayer;

import i0.c1_2;

public final class PlayerActionInvoker implements b4.a_2 {
    public final int kind;

    public final PlayerViewModel model;
    public final c1_2 state;

    public PlayerActionInvoker(PlayerViewModel model, c1_2 state, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 confirms clearing the playlist. Every other value toggles search, so any new kind
        // needs its own explicit case.
        return switch (kind) {
            case 0 -> MainActivityKt$LibraryScreen$12.confirmClearPlaylist(model, state);
            default -> MainActivityKt$LibraryScreen$14$1$1.toggleSearchOpen(model, state);
        };
    }
}
