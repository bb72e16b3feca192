package r;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;

import kotlin.jvm.functions.Function1;

/**
 * Stands for the minified name r.p0_2 of compose foundation-layout 1.7.6 in the shipped build, where
 * R8 merged RowScope into its one implementation, RowScopeInstance; hands on to the real
 * RowScopeInstance (Java, as it is internal to Kotlin callers). The compiled row lambdas take it as
 * their scope, so the stubs' row slots hand them INSTANCE.
 */
public final class p0_2 implements RowScope {
    public static final p0_2 INSTANCE = new p0_2();

    private static final RowScopeInstance ROW = RowScopeInstance.INSTANCE;

    private p0_2() {
    }

    /** Modifier.weight(weight), filling its share. */
    public static Modifier a(float weight) {
        return ROW.weight(Modifier.Companion, weight, true);
    }

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return ROW.weight(modifier, weight, fill);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment.Vertical alignment) {
        return ROW.align(modifier, alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, HorizontalAlignmentLine alignmentLine) {
        return ROW.alignBy(modifier, alignmentLine);
    }

    @Override
    public Modifier alignByBaseline(Modifier modifier) {
        return ROW.alignByBaseline(modifier);
    }

    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
        return ROW.alignBy(modifier, alignmentLineBlock);
    }
}
