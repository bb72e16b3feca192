/*
 * Restart lambda for NowPlayingBar. It captures the bar's arguments together with two change
 * masks. The Compose runtime calls invoke with a Composer, and the bar is redrawn with exactly
 * those captured values.
 */
package app.musicplayer;

import b4.Function0;
import b4.Function1;
import b4.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Holds one set of player arguments. Every kind renders NowPlayingBar, the one player bar there is,
 * with identical arguments.
 */
public final class ContentLambda implements Function2 {
    /**
     * Change mask for the first group of NowPlayingBar parameters, reapplied with its force bit
     * set on each restart.
     */
    public final int changed;
    /**
     * Second change mask, passed through updateChangedFlags without the force bit being added.
     */
    public final int changed1;
    // Selects which composable body this instance recomposes.
    public final int kind;
    /**
     * The callbacks reach NowPlayingBar in the order play, previous, next, seek, repeat, shuffle,
     * more, close, which differs from the order of these declarations.
     */
    public final Function0 onClose;
    public final Function0 onNext;
    public final Function0 onMore;
    public final Function0 onPlay;
    public final Function0 onPrevious;
    public final Function0 onRepeat;
    public final Function1 onSeek;
    public final Function0 onShuffle;
    public final RepeatMode repeatMode;
    /**
     * The PlayerState reference captured at construction. Each restart redraws with this same
     * object and does not fetch a newer one.
     */
    public final PlayerState state;
    public final boolean playing;
    public final float volume;

    /**
     * Argument order differs from field order. i3 is the kind, and i and i2 are change masks
     * that NowPlayingBar is recomposed with.
     */
    public ContentLambda(PlayerState playerState, boolean z, RepeatMode repeatMode, float f, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, Function0 function05, Function0 function06, Function0 function07, int i, int i2, int i3) {
        kind = i3;
        state = playerState;
        playing = z;
        this.repeatMode = repeatMode;
        volume = f;
        onPlay = function0;
        onPrevious = function02;
        onNext = function03;
        onSeek = function1;
        onRepeat = function04;
        onShuffle = function05;
        this.onMore = function06;
        onClose = function07;
        changed = i;
        changed1 = i2;
    }

    @Override // b4.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed from Integer in every branch, so a null there throws
        // NullPointerException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // changed | 1 sets bit 0, which Compose reads as a forced recomposition. For
                // example, changed = 6 enters updateChangedFlags as 7.
                MainActivityKt.NowPlayingBar(this.state, this.playing, this.repeatMode, this.volume, this.onPlay, this.onPrevious, this.onNext, this.onSeek, this.onRepeat, this.onShuffle, this.onMore, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                MainActivityKt.NowPlayingBar(this.state, this.playing, this.repeatMode, this.volume, this.onPlay, this.onPrevious, this.onNext, this.onSeek, this.onRepeat, this.onShuffle, this.onMore, this.onClose, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
                return Unit.INSTANCE;
        }
    }
}
