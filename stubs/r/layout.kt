/*
 * Stands for the minified names of compose foundation-layout 1.7.6 (androidx.compose.foundation.layout)
 * in the shipped build that Kotlin callers use as types or plain values, and hands on to it.
 * The measure policies and the row scope are beside it in Java.
 */
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

typealias i0_2 = PaddingValues
typealias j0_2 = PaddingValues
typealias t_2 = MeasurePolicy
typealias o0_2 = MeasurePolicy

/** Arrangement.spacedBy(space.dp). */
fun g_2(space: Number) = Arrangement.spacedBy(space.toFloat().dp)

/** Arrangement. */
object j_2 {
    val a = Arrangement.Start
    val c = Arrangement.Top
}
