/*
 * Click handler that puts its track into the shared infoTrack state, replacing any track already
 * there.
 */
package app.musicplayer

import androidx.compose.runtime.MutableState
import kotlin.Unit

internal class LibraryTrackInfoAction(
    private val track: Track,
    private val infoTrack: MutableState<Track?>
) : () -> Unit {
    override fun invoke() {
        infoTrack.value = track
    }
}
