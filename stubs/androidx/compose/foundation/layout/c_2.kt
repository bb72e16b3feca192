/*
 * Stands for the minified names of compose foundation-layout 1.7.6 in the shipped build that keep
 * this package's name (its SizeKt and PaddingKt, and the FillElement type, internal to Kotlin
 * callers), and hands on to it.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias FillElement = Modifier

/** SizeKt. */
object c_2 {
    /** Modifier.fillMaxWidth(). */
    val a = Modifier.fillMaxWidth()

    /** Modifier.fillMaxSize(). */
    val c = Modifier.fillMaxSize()

    /** modifier.height(height.dp). */
    fun b(modifier: Modifier?, height: Number) = (modifier ?: Modifier).height(height.toFloat().dp)
}

/** PaddingKt. */
object a_2 {
    fun e(modifier: Modifier, paddingValues: PaddingValues) = modifier.padding(paddingValues)

    fun f(modifier: Modifier, all: Number) = modifier.padding(all.toFloat().dp)

    fun g(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

    fun i(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
