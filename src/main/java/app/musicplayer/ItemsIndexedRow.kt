/*
 * Draws one row of the library track list for a given index. The row background shows its state:
 * the accent tint while it is being dragged, highlighted glass while it is playing, and plain
 * glass otherwise. The title and subtitle come from their own composables. The trailing duration
 * and buttons come from LibraryTrackRowContent. The drag state sets both the row's layer and
 * whether it is drawn above the rows next to it.
 */
package app.musicplayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

internal class ItemsIndexedRow(
    private val items: List<Track>,
    private val dragState: TrackDragState,
    private val colors: PlayerColors,
    private val canReorder: Boolean,
    private val vm: PlayerViewModel,
    private val tracks: State<List<Track>>,
    private val player: State<PlayerState>,
    private val textScale: State<Float>,
    private val tab: State<LibraryTab>,
    private val infoTrack: MutableState<Track?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val track: Track = items[index]
        // A track counts as playing when its uri equals the player's current track uri, and with
        // no current track the left side is null.
        val playingNowUri = player.value.track?.uri
        val isNowPlaying = playingNowUri == track.uri
        val isDragging = dragState.draggingIndex == index
        // Dragging is checked first, so a playing row that is being dragged shows the accent tint
        // rather than the highlight.
        val rowBg = when {
            isDragging -> colors.accent.copy(alpha = 0.28f)
            isNowPlaying -> colors.highlightGlass
            else -> colors.glass
        }
        val rowColors = ListItemDefaults.colors(containerColor = rowBg)
        // The dragged row is drawn above its neighbours
        val layerModifier = Modifier
            .zIndex(if (isDragging) 1f else 0f)
            .graphicsLayer(DraggedRowLayer(isDragging, dragState))
        // Rows are clickable only when reordering is off, so in reorder mode tapping a row starts
        // nothing.
        var clickModifier: Modifier = Modifier
        if (!canReorder) {
            clickModifier = clickModifier.clickable(onClick = LibraryTrackClickAction(vm, track, tracks))
        }
        val rowContent = LibraryTrackRowContent(
            track,
            colors,
            canReorder,
            tab,
            vm,
            textScale,
            infoTrack
        )
        ListItem(
            headlineContent = { LibraryTrackTitle(track, isNowPlaying, colors, textScale)() },
            modifier = layerModifier.then(clickModifier),
            supportingContent = { LibraryTrackSubtitle(track, colors, textScale)() },
            trailingContent = { rowContent() },
            colors = rowColors
        )
        // The divider is checked against the whole tracks list: with 3 tracks lastIndex is 2, so
        // rows 0 and 1 get a divider and row 2 gets none.
        if (index < tracks.value.lastIndex) {
            Divider(color = colors.divider)
        }
    }
}
