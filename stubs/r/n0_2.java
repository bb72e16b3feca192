package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Stands for the minified name r.n0_2 of compose foundation-layout 1.7.6 in the shipped build (the
 * Row measure policy that the inlined Row asks for) and hands on to it; Java, as rowMeasurePolicy is
 * internal to Kotlin callers.
 */
public final class n0_2 {
    private n0_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
