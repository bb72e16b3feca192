/*
 * Single-argument callback with three behaviours chosen by kind. It stores a String in a
 * MutableState, hands a picked folder Uri to onDirPicked, or builds a repeat intent. target's type
 * must match the kind.
 */
package app.musicplayer;

import android.content.Intent;
import android.net.Uri;

import b4.Function1;

import androidx.compose.runtime.MutableState;

public final class ResultLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ResultLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // b4.Function1
    public final Object invoke(Object obj) {
        Object objSetName;
        switch (this.kind) {
            // Writes the argument into the state, so composables reading that state recompose.
            case 0:
                ((MutableState) this.target).setValue((String) obj);
                objSetName = kotlin.Unit.INSTANCE;
                break;
            case 1:
                MainActivityKt.onDirPicked((PlayerViewModel) this.target, (Uri) obj);
                objSetName = kotlin.Unit.INSTANCE;
                break;
            default:
                // Only this branch returns a real value, the result of buildRepeatIntent; the
                // other branches return Unit.
                objSetName = PlayerViewModel.buildRepeatIntent((RepeatMode) this.target, (Intent) obj);
                break;
        }
        return objSetName;
    }
}
