// Stands for j1.c_2, the shipped build's minified name for a class of material-icons (1.7.6) that
// holds the cache field of Icons.Filled.Settings.
@file:Suppress("ClassName")

package j1

import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    /** Cache of Icons.Filled.Settings, built by its caller. */
    @JvmField
    var d: ImageVector? = null
}
