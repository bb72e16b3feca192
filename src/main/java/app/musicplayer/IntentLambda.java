package app.musicplayer;

import android.content.Intent;

import b4.Function1;

public final class IntentLambda implements Function1 {
	public final int kind;

	public IntentLambda(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke(Object obj) {
		// Kind 0 does nothing with its Offset; any other kind forwards an Intent.
		switch (this.kind) {
			case 0:
				return kotlin.Unit.INSTANCE;
			default:
				return PlayerViewModelKt.invokeSendLambda((Intent) obj);
		}
	}
}
