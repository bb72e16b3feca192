/*
 * Stands for the minified names of compose ui-text 1.7.6 (androidx.compose.ui.text) in the shipped
 * build, and hands on to it. Colours and text units travel as the packed Longs of the compiled
 * form.
 */
package a2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import f0.color
import f0.dflt
import f0.textUnit

/** TextStyle. */
object l0_2 {
    val d = TextStyle.Default

    /**
     * TextStyle(color, fontSize): color 0, fontSize 1 of [default]. The other values are R8's
     * placeholders for parameters that the one caller leaves to their defaults (bits 2-23 set).
     */
    operator fun invoke(
        color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Int, lineHeight: Long,
        default: Int,
    ) = TextStyle(
        if (default.dflt(0)) Color.Unspecified else color(color),
        if (default.dflt(1)) TextUnit.Unspecified else textUnit(fontSize),
    )
}
