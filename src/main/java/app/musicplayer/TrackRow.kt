/*
 * Builds one Library row. It passes ItemsIndexedRow the list, drag state and view model, with the
 * changing inputs wrapped in updated states, then invokes the result for this item's index. The
 * classes below are a tap action and the title and subtitle texts. They read State holders, so
 * they use the latest values when they run or recompose.
 */
package app.musicplayer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/** One row of the Library list: ItemsIndexedRow with its title, subtitle and trailing buttons. */
@Composable
fun LazyItemScope.TrackRow(
    track: Track,
    index: Int,
    tracks: List<Track>,
    player: PlayerState,
    colors: PlayerColors,
    textScale: Float,
    tab: LibraryTab,
    reorderable: Boolean,
    dragState: TrackDragState,
    vm: PlayerViewModel,
    onInfo: () -> Unit,
) {
    // Holds the onInfo from the latest recomposition, so the info state always calls the current
    // callback.
    val onInfoNow = rememberUpdatedState(onInfo)
    // The row's info button sets this state; it hands the track on to the screen's dialog.
    val infoTrack = object : MutableState<Track?> {
        // The getter always returns null, so this state never holds a track. Setting a non-null
        // track only calls onInfo, and setting null does nothing.
        override var value: Track?
            get() = null
            set(picked) { if (picked != null) onInfoNow.value() }
        override fun component1() = value
        // The setter goes through value, so a destructured use behaves the same as assigning
        // value.
        override fun component2(): (Track?) -> Unit = { value = it }
    }
    // The trailing (this, index) invokes what ItemsIndexedRow returns with this LazyItemScope and
    // the row's index.
    ItemsIndexedRow(
        tracks,
        dragState,
        colors,
        reorderable,
        vm,
        rememberUpdatedState(tracks),
        rememberUpdatedState(player),
        rememberUpdatedState(textScale),
        rememberUpdatedState(tab),
        infoTrack,
    )(this, index)
}

/** Tapping a row plays its track, with the list it stands in as the queue. */
internal class LibraryTrackClickAction(
    private val vm: PlayerViewModel,
    private val track: Track,
    private val tracks: State<List<Track>>,
) : () -> Unit {
    override fun invoke() {
        // tracks.value is read at tap time, so the queue is the list as it stands when the row is
        // clicked.
        vm.play(track, tracks.value)
    }
}

internal class LibraryTrackTitle(
    private val track: Track,
    private val isNowPlaying: Boolean,
    private val colors: PlayerColors,
    private val textScale: State<Float>,
) {
    @Composable
    operator fun invoke() {
        // The now-playing title is accent and bold. Its size scales with textScale: a scale of
        // 1.25 gives 20 sp.
        Text(
            text = track.title,
            color = if (isNowPlaying) colors.accent else colors.ink,
            fontSize = (16 * textScale.value).sp,
            fontWeight = if (isNowPlaying) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

internal class LibraryTrackSubtitle(
    private val track: Track,
    private val colors: PlayerColors,
    private val textScale: State<Float>,
) {
    @Composable
    operator fun invoke() {
        // Joins the artist and album labels with a middle dot, in ink at 75% alpha. The size is 13
        // sp times the scale, so 1.5 gives 19.5 sp.
        Text(
            text = "${track.artistLabel} · ${track.albumLabel}",
            color = colors.ink.copy(alpha = 0.75f),
            fontSize = (13 * textScale.value).sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
