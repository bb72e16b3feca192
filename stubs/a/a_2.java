package a;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Stands for a.a_2, a class into which the shipped build's R8 merged static members of Compose UI
 * unit (1.7.6), text sizes in their packed form, and the cache field of material-icons'
 * Icons.Filled.Shuffle. Hands on to the real androidx.compose.ui.unit.TextUnitKt.
 */
public final class a_2 {
    /** Cache of Icons.Filled.Shuffle, built by its caller. */
    public static ImageVector d;

    private a_2() {
    }

    /** Int.sp, packed. */
    public static long B(int value) {
        return TextUnitKt.getSp(value);
    }

    /** pack(unitType, value): a text size of the given unit bits and value. */
    public static long L(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    /** checkArithmetic: a text size of no unit (Unspecified) takes no arithmetic. */
    public static void p(long textUnit) {
        if ((textUnit & 0xFF00000000L) == 0L) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }
}
