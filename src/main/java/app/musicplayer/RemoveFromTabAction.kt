package app.musicplayer

import androidx.compose.runtime.State
import kotlin.Unit

/**
 * On the Playlist tab the track is removed from the loaded playlist,
 * otherwise from the play-these list.
 */
internal class RemoveFromTabAction(
    private val vm: PlayerViewModel,
    private val track: Track,
    private val tab: State<LibraryTab>
) : () -> Unit {
    override fun invoke() {
        // The tab is read at click time, so switching tabs needs no new action object.
        if (tab.value == LibraryTab.Playlist) {
            vm.removeFromPlaylist(track)
        } else {
            vm.removeFromPlayThese(track)
        }
    }
}
