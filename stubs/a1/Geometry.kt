// Stands for the minified names that the shipped build gave androidx.compose.ui.geometry (Compose
// 1.7.6); each hands on to the real library. A size travels in its packed form: width in the high
// 32 bits, height in the low ones.
@file:Suppress("ClassName")

package a1

import androidx.compose.ui.geometry.Size

object f_2 {
    /** Size.height */
    fun b(size: Long): Float = size(size).height

    /** Size.minDimension */
    fun c(size: Long): Float = size(size).minDimension

    /** Size.width */
    fun d(size: Long): Float = size(size).width
}

internal fun size(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
