package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Stands for the minified name r.r_2 of compose foundation-layout 1.7.6 in the shipped build (the
 * Column measure policy that the inlined Column asks for) and hands on to it; Java, as
 * columnMeasurePolicy is internal to Kotlin callers.
 */
public final class r_2 {
    private r_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
