package app.musicplayer;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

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
        // The target type depends on kind: MutableState for 0, PlayerViewModel for 1, otherwise
        // RepeatMode. The argument must be a String, Uri or Intent to match.
        switch (this.kind) {
            case 0:
                objSetName = MainActivityKt$SavePlaylistDialog$3.setName((MutableState) this.target, (String) obj);
                break;
            case 1:
                objSetName = MainActivityKt.handlePickedUri((PlayerViewModel) this.target, (Uri) obj);
                break;
            default:
                objSetName = PlayerViewModel.buildRepeatIntent((RepeatMode) this.target, (Intent) obj);
                break;
        }
        return objSetName;
    }
}
