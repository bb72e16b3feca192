/*
 * Stands for the minified names of compose ui-graphics 1.7.6's DrawScope
 * (androidx.compose.ui.graphics.drawscope) in the shipped build, and hands on to it. Colours,
 * offsets and sizes travel as the packed Longs of the compiled form.
 */
package d1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import a1.size
import b1.offset
import f0.color
import f0.dflt

typealias d_2 = DrawScope

/**
 * scope.drawRect(color, topLeft); R8 dropped size, alpha, style, colorFilter and blendMode (2-6),
 * always default. topLeft is index 1 of [default].
 */
fun DrawScope.Companion.B(scope: DrawScope, color: Long, topLeft: Long, default: Int) =
    if (default.dflt(1)) scope.drawRect(color(color)) else scope.drawRect(color(color), offset(topLeft))

/**
 * scope.drawRect(brush, topLeft, size, alpha, style); R8 dropped colorFilter and blendMode (5, 6),
 * always default. topLeft 1, size 2, alpha 3, style 4 of [default].
 */
fun DrawScope.Companion.Y(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, default: Int) {
    val origin = if (default.dflt(1)) Offset.Zero else offset(topLeft)
    scope.drawRect(
        brush,
        origin,
        if (default.dflt(2)) Size(scope.size.width - origin.x, scope.size.height - origin.y) else size(size),
        if (default.dflt(3)) 1f else alpha,
        if (default.dflt(4)) Fill else style!!,
    )
}

/** drawCircle(brush, radius, center). */
fun DrawScope.o0(brush: Brush, radius: Float, center: Long) = drawCircle(brush, radius, offset(center))

/** The drawing area's size, packed: width in the high 32 bits, height in the low ones. */
fun DrawScope.c(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
