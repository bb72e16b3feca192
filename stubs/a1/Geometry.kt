// Stands for the minified names that the shipped build gave androidx.compose.ui.geometry (Compose
// 1.7.6); each hands on to the real library.
@file:Suppress("ClassName")

package a1

import androidx.compose.ui.geometry.Size

object f_2 {
    /** Size.height */
    fun b(size: Size): Float = size.height

    /** Size.minDimension */
    fun c(size: Size): Float = size.minDimension

    /** Size.width */
    fun d(size: Size): Float = size.width
}
