/*
 * No-argument thunk with three uses chosen by kind. Kinds 0 and 1 launch an activity-result
 * launcher, and any other kind reads a count from the view model.
 */
package app.musicplayer;

import b4.Function0;

public final class ThunkProvider implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target is a launcher for kinds 0 and 1, and a PlayerViewModel for any other kind.
     */
    public ThunkProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // b4.Function0
    public final Object invoke() {
        Object objInvoke;
        switch (this.kind) {
            case 0:
                // The Dir scope row's folder change: the folder picker.
                ((androidx.activity.compose.ManagedActivityResultLauncher) this.target).launch(null);
                objInvoke = kotlin.Unit.INSTANCE;
                break;
            case 1:
                // The permission panel's request for audio access.
                ((androidx.activity.compose.ManagedActivityResultLauncher) this.target).launch(MainActivityKt.neededPermissions());
                objInvoke = kotlin.Unit.INSTANCE;
                break;
            default:
                // Unlike the launch branches, this branch returns a value: the current value of
                // getAllCount's state, not Unit.
                objInvoke = ((PlayerViewModel) this.target).getAllCount().getValue();
                break;
        }
        return objInvoke;
    }
}
