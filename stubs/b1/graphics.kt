/*
 * Stands for the minified names of compose ui-graphics 1.7.6 (androidx.compose.ui.graphics) in the
 * shipped build, and hands on to it. Colours and offsets travel as the packed Longs of the
 * compiled form.
 */
package b1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import f0.color
import f0.packed

/** An Offset from its packed form: x in the high 32 bits, y in the low ones. */
internal fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/** Color. */
object s_2 {
    val b = packed(Color.Black)
    val f = packed(Color.Transparent)
    val g = packed(Color.Unspecified)

    /** The Color that a packed colour stands for. */
    operator fun invoke(value: Long) = color(value)

    /** Color.copy(alpha = alpha). */
    fun b(color: Any, alpha: Float) = packed(color(color).copy(alpha = alpha))
}

/** Brush.linearGradient(colors) from the origin to [end]. */
fun c0(colors: List<Color>, end: Long) = Brush.linearGradient(colors, Offset.Zero, offset(end))

/** Brush.radialGradient(colors, center, radius). */
fun j0_2(colors: List<Color>, center: Long, radius: Float) = Brush.radialGradient(colors, offset(center), radius)

/** SolidColor(color). */
fun r0_2(color: Any) = SolidColor(color(color))
