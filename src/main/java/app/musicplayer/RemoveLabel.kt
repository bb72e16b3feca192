/*
 * Draws the remove icon tinted in the theme's ink colour, with a content description that screen
 * readers can announce.
 */
package app.musicplayer

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import icons.TrackIcons

internal class RemoveLabel(
    private val colors: PlayerColors
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = TrackIcons.remove(),
            contentDescription = "Remove from this list",
            tint = colors.ink
        )
    }
}
