package app.musicplayer;

import b4.Function0;

public final class DefaultProvider implements Function0 {
	public final int kind;

	public DefaultProvider(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke() {
		// Kind 0 does nothing; any other kind supplies player colors.
		switch (this.kind) {
			case 0:
				return kotlin.Unit.INSTANCE;
			default:
				return PlayerThemeKt.playerColors();
		}
	}
}
