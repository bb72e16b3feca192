/*
 * Checks PlaylistStore and its file helpers against the app's files directory. Named playlists are
 * saved, listed, loaded and deleted, and the current playlist is read back by a new store. A
 * broken current file reads as empty. decode refuses JSON without the format tag or a track uri
 * and fills blanks with defaults, file names are tidied, and each enum's next() wraps around.
 */
package app.musicplayer

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlaylistStoreTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val store = PlaylistStore(context)
    /**
     * The uri ends in the id, which decode can read back from it, as the 42 case below shows.
     */
    private fun track(id: Long) =
        Track(id, Uri.parse("content://media/external/audio/media/$id"), "Song $id", "Artist", "Album", 1000L * id, 5L)

    @Test
    fun savesListsLoadsAndDeletesNamedPlaylists() {
        store.saveNamed(SavedPlaylist("Road trip", listOf(track(1), track(2))))
        store.saveNamed(SavedPlaylist("a:b", listOf(track(3))))
        // A stray file beside the saved playlists, which listSaved must leave out.
        File(context.filesDir, "playlists/notes.txt").writeText("not a playlist")

        // "a:b" comes before "Road trip", which rules out plain case-sensitive order, where R
        // sorts before a.
        assertEquals(listOf("a:b", "Road trip"), store.listSaved())
        assertEquals(SavedPlaylist("Road trip", listOf(track(1), track(2))), store.loadNamed("Road trip"))
        // saving a named playlist also makes it the current one
        assertEquals("a:b", store.loadCurrent().name)

        store.deleteNamed("Road trip")
        assertEquals(listOf("a:b"), store.listSaved())
        // A deleted name throws on load instead of giving null, which is why loadPlaylist in the
        // view model wraps the call in runCatching.
        assertThrows(Exception::class.java) { store.loadNamed("Road trip") }
    }

    @Test
    fun currentPlaylistIsKeptAndAnUnreadableOneReadsAsEmpty() {
        assertEquals(SavedPlaylist("", emptyList()), store.loadCurrent())
        store.saveCurrent(SavedPlaylist("", listOf(track(7))))
        // A second store over the same context sees the save, so the current playlist lives in the
        // file, not in the store instance.
        assertEquals(listOf(track(7)), PlaylistStore(context).loadCurrent().tracks)

        File(context.filesDir, "current_playlist.json").writeText("{ broken")
        // Unparsable JSON in the current file reads as the empty playlist instead of throwing.
        assertEquals(SavedPlaylist("", emptyList()), store.loadCurrent())
    }

    @Test
    fun decodeRefusesForeignFilesAndTracksWithoutUriAndFillsDefaults() {
        assertThrows(IllegalArgumentException::class.java) { decode("""{"name":"x","tracks":[]}""") }
        val noUri = """{"format":"MUSICPLAYER-playlist-v1","name":"x","tracks":[{"title":"t"}]}"""
        assertThrows(Exception::class.java) { decode(noUri) }

        val bare = """{"format":"MUSICPLAYER-playlist-v1","tracks":[{"uri":"content://media/external/audio/media/42","title":" "}]}"""
        val t = decode(bare).tracks.single()
        // The id comes from the uri's last segment, 42. A blank title counts as missing, a missing
        // dateAdded reads as 0, and a missing artist shows as Unknown artist.
        assertEquals(42L, t.id)
        assertEquals("Untitled", t.title)
        assertEquals(0L, t.dateAdded)
        assertEquals("Unknown artist", t.artistLabel)
    }

    @Test
    fun playlistFileNameRules() {
        // Names are trimmed and a colon becomes an underscore. Blank or dots-only names fall back
        // to Playlist, whitespace runs fold to one space, and the result is cut to 80 characters.
        assertEquals("a_b", playlistFileName("  a:b  "))
        assertEquals("Playlist", playlistFileName("   "))
        assertEquals("Playlist", playlistFileName("..."))
        assertEquals("my mix", playlistFileName("my \t  mix"))
        assertEquals(80, playlistFileName("x".repeat(100)).length)
        assertEquals("A_photo_album", fileBase("A photo album"))
    }

    @Test
    fun enumsCycleInDeclarationOrder() {
        // Each value's next() is the one declared after it, and the last wraps to the first.
        assertEquals(listOf(RepeatMode.All, RepeatMode.One, RepeatMode.Off), RepeatMode.values().map { it.next() })
        assertEquals(TrackSort.TitleAz, TrackSort.Duration.next())
        assertTrue(TrackSort.values().map { it.next() }.toSet() == TrackSort.values().toSet())
    }
}
