package r;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Stands for the minified name r.o_2 of compose foundation-layout 1.7.6 in the shipped build (the
 * Box measure policy that the inlined Box asks for) and hands on to it; Java, as
 * maybeCachedBoxMeasurePolicy is internal to Kotlin callers.
 */
public final class o_2 {
    private o_2() {
    }

    public static MeasurePolicy e(Alignment contentAlignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints);
    }
}
