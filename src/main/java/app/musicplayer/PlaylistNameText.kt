/*
 * Shows a playlist name in bold text. It is called like a function with the RowScope of the row
 * that holds it.
 */
package app.musicplayer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class PlaylistNameText(
    private val name: String
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = name,
            fontWeight = FontWeight.Bold
        )
    }
}
