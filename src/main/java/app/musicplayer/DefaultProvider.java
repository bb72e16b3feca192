package app.musicplayer;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
	public final int kind;

	public DefaultProvider(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke() {
		// Kind 0 supplies the default drag state; any other kind supplies player colors.
		switch (this.kind) {
			case 0:
				return TrackDragState.defaultDragState();
			default:
				return PlayerThemeKt.playerColors();
		}
	}
}
