/*
 * Restart lambda for two composables. One is a tab bar given the selected tab and a change
 * listener, and the other is a file information dialog given a track and a dismiss action. item
 * and action are typed loosely, so their real types depend on kind.
 */
package app.musicplayer;

import b4.Function0;
import b4.Function1;
import b4.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TabLambda implements Function2 {
    /**
     * Cast to Function1 for kind 0 and to Function0 for every other kind.
     */
    public final kotlin.Function action;
    public final Object item;
    public final int index;
    public final int kind;

    public TabLambda(Object obj, kotlin.Function action, int i, int i2) {
        this.kind = i2;
        this.item = obj;
        this.action = action;
        this.index = i;
    }

    @Override // b4.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object objLibraryTabItem;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Both branches add the force bit to the captured mask and ignore the second
                // argument.
                MainActivityKt.SourceTabBar((LibraryTab) this.item, (Function1) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                objLibraryTabItem = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                // A kind other than 0 requires item to be a Track, or the cast throws.
                FileInfoDialogKt.FileInfoDialog((Track) this.item, (Function0) this.action, composer2, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                objLibraryTabItem = Unit.INSTANCE;
                break;
        }
        return objLibraryTabItem;
    }
}
