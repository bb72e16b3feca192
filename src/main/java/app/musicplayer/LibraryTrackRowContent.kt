/*
 * Lays out the trailing part of a track row from left to right: the duration text, then the info
 * button, then the remove button when it is shown. Each button gets its own action object built
 * from the state passed in.
 */
package app.musicplayer

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

/**
 * Trailing content of a Library track row: the duration, an info button and,
 * when reordering is allowed, a button that removes the track from the current list.
 */
internal class LibraryTrackRowContent(
    private val track: Track,
    private val colors: PlayerColors,
    private val canReorder: Boolean,
    private val tab: State<LibraryTab>,
    private val vm: PlayerViewModel,
    private val textScale: State<Float>,
    private val infoTrack: MutableState<Track?>
) {
    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val durationLabel = formatDuration(track.durationMs)
            // The duration text scales with the user setting; for example, a scale of 1.5 gives 13
            // × 1.5 = 19.5 sp.
            val uiScale = textScale.value

            Text(
                text = durationLabel,
                color = colors.ink.copy(alpha = 0.70f),
                fontSize = (13 * uiScale).sp
            )
            // The info button's action only records the track in infoTrack and shows nothing by
            // itself.
            val onInfo = LibraryTrackInfoAction(track, infoTrack)
            IconButton(onClick = onInfo) {
                ViewInfoLabel(colors)()
            }
            if (canReorder) {
                // Which list the track leaves depends on the tab value when the button is clicked,
                // not when the row is drawn.
                val onRemove = RemoveFromTabAction(vm, track, tab)
                IconButton(onClick = onRemove) {
                    RemoveLabel(colors)()
                }
            }
        }
    }
}
