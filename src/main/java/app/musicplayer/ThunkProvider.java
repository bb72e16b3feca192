package app.musicplayer;

import kotlin.jvm.functions.Function0;

public final class ThunkProvider implements Function0 {
    public final int kind;
    public final Object target;

    public ThunkProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // b4.Function0
    public final Object invoke() {
        Object objInvoke;
        // Kinds 0 and 1 expect a c.h_2 target, and any other kind a PlayerViewModel. A mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                objInvoke = MainActivityKt$LibraryScreen$17.dragState((androidx.activity.compose.ManagedActivityResultLauncher) this.target);
                break;
            case 1:
                objInvoke = MainActivityKt$LibraryScreen$17.dragStateIndex((androidx.activity.compose.ManagedActivityResultLauncher) this.target);
                break;
            default:
                objInvoke = MainActivityKt$LibraryScreen$17.viewModelCount((PlayerViewModel) this.target);
                break;
        }
        return objInvoke;
    }
}
