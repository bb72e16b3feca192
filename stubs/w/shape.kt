/*
 * Stands for the minified names of compose foundation 1.7.6's shapes
 * (androidx.compose.foundation.shape) in the shipped build, and hands on to them.
 */
package w

import androidx.compose.foundation.shape.RoundedCornerShape

typealias d_2 = RoundedCornerShape

object e_2 {
    /** RoundedCornerShape(percent). */
    fun a(percent: Int) = RoundedCornerShape(percent)
}
