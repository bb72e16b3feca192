// Stands for d4.a_2, a class into which the shipped build's R8 merged static members of Compose UI
// geometry (Offset, packed) and of material-icons (1.7.6): icon getters and the cache fields that the
// icons' getters fill. Each hands on to the real library.
@file:Suppress("ClassName")

package d4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** Offset(x, y), packed: x in the high 32 bits, y in the low ones. */
    fun c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** Cache of Icons.Filled.Recycling, built by its caller. */
    @JvmField
    var g: ImageVector? = null

    /** Cache of Icons.Filled.Search, built by its caller. */
    @JvmField
    var h: ImageVector? = null

    /** Icons.AutoMirrored.Filled.ArrowBack */
    fun u(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Icons.Filled.Delete */
    fun w(): ImageVector = Icons.Filled.Delete

    /** Icons.Outlined.Info */
    fun x(): ImageVector = Icons.Outlined.Info
}
