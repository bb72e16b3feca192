/*
 * Restart lambda for three small composables, chosen by kind. invoke receives the Composer from
 * the runtime and forwards the captured change mask.
 */
package app.musicplayer;

import b4.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class IndexLambda implements Function2 {
    public final int index;
    public final int kind;

    /**
     * The first argument is the change mask and the second the kind. 0 recomposes AppNameTitle, 1
     * CloudWashBackground, and anything else MakerNoteAccordion.
     */
    public IndexLambda(int i, int i2) {
        this.kind = i2;
        this.index = i;
    }

    @Override // b4.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 add the force bit to the mask and ignore the second argument.
                MainActivityKt.AppNameTitle((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            case 1:
                // Kind 1 passes the captured mask unchanged and unboxes the second argument as a
                // further int, so a null there throws.
                MainActivityKt.cloudWashBackground(this.index, (Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            default:
                MainActivityKt.MakerNoteAccordion((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
