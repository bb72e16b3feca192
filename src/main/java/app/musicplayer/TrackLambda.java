/*
 * Single-argument callback. Kind 0 records slider drags in two states. Any other kind builds a
 * play intent from a captured track and view model and returns it.
 */
package app.musicplayer;

import android.content.Intent;

import b4.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

public final class TrackLambda implements Function1 {
	public final Object first;
	public final Object second;
	public final int kind;

	/**
	 * first and second hold a MutableState and a MutableFloatState for kind 0, and a Track and a
	 * PlayerViewModel otherwise.
	 */
	public TrackLambda(int i, Object obj, Object obj2) {
		this.kind = i;
		this.first = obj;
		this.second = obj2;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				// A drag on NowPlayingBar's slider: the shown position follows the thumb.
				((MutableState) this.first).setValue(true);
				((MutableFloatState) this.second).setFloatValue((Float)
						obj);
				return kotlin.Unit.INSTANCE;
			default:
				return PlayerViewModel.buildPlayIntent((Track) this.first, (PlayerViewModel) this.second, (Intent)
						obj);
		}
	}
}
