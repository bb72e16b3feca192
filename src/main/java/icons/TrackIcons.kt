/*
 * Returns the Material icon vectors that a track row's remove and file-info buttons show.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of a track row's buttons. */
object TrackIcons {
    fun remove(): ImageVector = Icons.Filled.RemoveCircleOutline

    fun fileInfo(): ImageVector = Icons.Outlined.Info
}
