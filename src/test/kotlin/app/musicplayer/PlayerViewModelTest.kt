/*
 * Tests PlayerViewModel over three songs in the MediaStore provider. It covers Dir filtering and
 * sorting, what play sends to PlaybackService, and how playlist, saved-playlist, Play These and
 * folder changes persist. Persistence is checked by making a new PlayerViewModel(app) and reading
 * what it loads. Loads run off the main thread, so settle() polls loading while running the main
 * looper before a test reads tracks.
 */
package app.musicplayer

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
import android.provider.MediaStore.MediaColumns
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import device.MediaStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun song(title: String, artist: String, album: String, added: Long, duration: Long, path: String) {
        app.contentResolver.insert(
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
            contentValuesOf(
                MediaColumns.TITLE to title, MediaColumns.ARTIST to artist, MediaColumns.ALBUM to album,
                MediaColumns.DATE_ADDED to added, MediaColumns.DURATION to duration,
                MediaColumns.RELATIVE_PATH to path, AudioColumns.IS_MUSIC to 1,
            ),
        )
    }

    @Before
    fun fillMediaStore() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        // Added values 2, 3, 1 and durations of 200, 100 and 300 seconds give each sort a
        // different order. Only Alpha sits under Podcasts/, and only gamma has an album.
        song("beta", "B", "", 2, 200_000, "Music/")
        song("Alpha", "C", "", 3, 100_000, "Podcasts/")
        song("gamma", "A", "Best of", 1, 300_000, "Music/")
    }

    /** Runs the main looper until the load started off the main thread has come back. */
    private fun PlayerViewModel.settle() = apply {
        // At most 500 rounds of 10 ms, about five seconds, after which it returns as it is.
        repeat(500) {
            if (!loading.value) return@apply
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun PlayerViewModel.titles() = tracks.value.map { it.title }

    private fun libraryModel() = PlayerViewModel(app).apply { setTab(LibraryTab.Dir); reload(); settle() }

    @Test
    fun dirListsTheLibraryFilteredByTheQueryAndSortedByTheCycledOrder() {
        val vm = libraryModel()
        assertEquals(listOf("Alpha", "beta", "gamma"), vm.titles())

        // The query is trimmed and matched regardless of case, so best finds gamma through its
        // album Best of.
        vm.setQuery(" best ")
        assertEquals(listOf("gamma"), vm.titles())
        // allCount still counts the unfiltered list.
        assertEquals(3, vm.allCount.value)
        vm.setQuery("")

        assertEquals(TrackSort.ArtistAz, vm.cycleSort())
        // Artist A to Z gives gamma (A), beta (B), Alpha (C).
        assertEquals(listOf("gamma", "beta", "Alpha"), vm.titles())
        assertEquals(TrackSort.Newest, vm.cycleSort())
        // Newest added first gives Alpha (3), beta (2), gamma (1).
        assertEquals(listOf("Alpha", "beta", "gamma"), vm.titles())
        assertEquals(TrackSort.Duration, vm.cycleSort())
        // Longest first gives gamma at 300 s, beta at 200 s, Alpha at 100 s.
        assertEquals(listOf("gamma", "beta", "Alpha"), vm.titles())
    }

    @Test
    fun playSendsTheQueueAndTheChosenTrackWithTheCurrentModes() {
        val vm = libraryModel()
        val list = vm.tracks.value
        vm.toggleShuffle()
        vm.play(list[1], list)

        assertEquals(list, PlayerHub.pendingQueue)
        val service = shadowOf(app)
        // toggleShuffle sends its own command ahead of the play command.
        assertEquals(PlaybackService.ACTION_SHUFFLE, service.nextStartedService.action)
        val play = service.nextStartedService
        assertEquals(PlaybackService.ACTION_PLAY, play.action)
        assertEquals(list[1].uri.toString(), play.getStringExtra(PlaybackService.EXTRA_TRACK_URI))
        assertTrue(play.getBooleanExtra(PlaybackService.EXTRA_SHUFFLE, false))
        // Repeat was never changed, so the play intent carries All.
        assertEquals(RepeatMode.All.name, play.getStringExtra(PlaybackService.EXTRA_REPEAT))
    }

    @Test
    fun playlistEditsAreKeptForTheNextStart() {
        val library = libraryModel().tracks.value
        // Without setTab, this model lists the current playlist.
        val vm = PlayerViewModel(app)
        vm.addToPlaylist(library)
        // Alpha is already there, so adding it again changes nothing.
        vm.addToPlaylist(library.take(1))
        assertEquals(listOf("Alpha", "beta", "gamma"), vm.titles())

        // A move while searching keeps the rows the search hides.
        vm.setQuery("b")
        // With query b the visible rows are beta and gamma, whose album holds a b. Moving index 1
        // to 0 puts gamma before beta, and the hidden Alpha keeps its place.
        vm.moveTrack(1, 0, vm.tracks.value)
        vm.persistReorder()
        vm.setQuery("")
        assertEquals(listOf("Alpha", "gamma", "beta"), vm.titles())

        vm.removeFromPlaylist(library[0])
        // A fresh model reads back what the removal stored.
        assertEquals(listOf("gamma", "beta"), PlayerViewModel(app).titles())
        vm.clearPlaylist()
        assertEquals(emptyList<String>(), PlayerViewModel(app).titles())
    }

    @Test
    fun namedPlaylistsAreSavedLoadedAndDeleted() {
        val library = libraryModel().tracks.value
        val vm = PlayerViewModel(app)
        // An empty playlist is not saved, and the call gives null.
        assertNull(vm.savePlaylist("Nothing"))

        vm.addToPlaylist(library.take(2))
        assertEquals("Road trip", vm.savePlaylist("Road trip"))
        assertEquals(listOf("Road trip"), vm.savedNames.value)
        vm.clearPlaylist()

        vm.loadPlaylist("Road trip")
        assertEquals(listOf("Alpha", "beta"), vm.titles())
        // Loading makes the name current, as a new model shows.
        assertEquals("Road trip", PlayerViewModel(app).playlistName.value)

        vm.deleteSavedPlaylist("Road trip")
        assertEquals(emptyList<String>(), vm.savedNames.value)
    }

    @Test
    fun playTheseCountsOnlyNewFilesAndIsClearedApartFromThePlaylist() {
        val vm = PlayerViewModel(app)
        vm.addToPlaylist(libraryModel().tracks.value)
        vm.setTab(LibraryTab.PlayThese)
        val (one, two, three) = listOf("one", "two", "three").map { Uri.parse("content://picked/document/$it.mp3") }

        // The returned count covers only URIs not already in the list.
        assertEquals(2, vm.addPlayThese(listOf(one, two)))
        // two is already there and three is given twice, so only one is new.
        assertEquals(1, vm.addPlayThese(listOf(two, three, three)))
        // Titles come from the file names without their extension.
        assertEquals(listOf("one", "two", "three"), vm.titles())

        vm.removeFromPlayThese(vm.tracks.value[1])
        assertEquals(listOf("one", "three"), vm.titles())
        vm.clearPlaylist()
        assertEquals(emptyList<String>(), vm.titles())
        // Clearing on Play These leaves the saved playlist with its three songs.
        assertEquals(3, PlayerViewModel(app).tracks.value.size)
    }

    @Test
    fun aPickedFolderIsReusedAfterARestart() {
        assertFalse(PlayerViewModel(app).useSavedDirFolder())
        val music = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Music")
        libraryModel().useDirFolder(music)

        val vm = PlayerViewModel(app).apply { setTab(LibraryTab.Dir) }
        // The folder picked before is found and reused.
        assertTrue(vm.useSavedDirFolder())
        vm.settle()
        assertEquals(DirScope.Folder, vm.dirScope.value)
        assertEquals("Music", vm.dirFolderLabel.value)
        // Alpha, under Podcasts/, is outside the Music tree.
        assertEquals(listOf("beta", "gamma"), vm.titles())
    }
}
