package n;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the minified name `n.p_2` of the shipped build (R8 merged Kotlin's enum-entries helper
 * and compose foundation 1.7.6's CanvasKt into it): the entries over an enum's values, and the real
 * androidx.compose.foundation.CanvasKt.
 */
public final class p_2 {
    private p_2() {
    }

    public static <E extends Enum<E>> v3.EnumEntries<E> q(E[] entries) {
        return new v3.EnumEntriesList<>(entries);
    }

    /** Canvas(modifier, onDraw), in the caller's composer; what onDraw returns is not used. */
    @SuppressWarnings("unchecked")
    public static void a(Modifier modifier, Function1<? super DrawScope, ?> onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, (Function1<? super DrawScope, Unit>) onDraw, composer, changed);
    }
}
