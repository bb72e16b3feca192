// Stands for the minified names that the shipped build gave androidx.compose.foundation.layout
// (Compose foundation-layout 1.7.6): the size and padding modifiers (SizeKt, PaddingKt) and
// FillElement, which R8 made public there. Each hands on to the real library.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The fill modifier element that fillMaxSize / fillMaxWidth return. */
typealias FillElement = Modifier

/** SizeKt; sizes are dp, given as Int or Float. */
object c_2 {
    /** fillMaxWidth() */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** heightIn(min); the compiled code holds the modifier as nullable. */
    fun b(modifier: Modifier?, min: Number): Modifier = modifier!!.heightIn(min = min.toFloat().dp)
}

/** PaddingKt; sizes are dp, given as Int or Float. */
object a_2 {
    /** padding(PaddingValues) */
    fun e(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(all) */
    fun f(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** padding(horizontal, vertical) */
    fun g(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal = horizontal.toFloat().dp, vertical = vertical.toFloat().dp)

    /** padding(start, top, end, bottom) */
    fun i(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        modifier.padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)
}
