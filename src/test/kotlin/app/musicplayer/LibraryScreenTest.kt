/*
 * Drives the whole app under Robolectric on a fixed 411 by 891 dp screen, finding Compose
 * semantics nodes by their text and firing their actions. It checks the library tabs, search,
 * sort, folder picking, the playback bar, playlist dialogs and drag reordering. Commands the
 * screen sends to PlaybackService are taken from the shadow application's started-service queue
 * and run by serve() in a service built on first use; that service updates PlayerHub.state, which
 * the screen and the assertions read. close() shuts the app and any service and resets PlayerHub's
 * queue and state, so no test sees another's player.
 */
package app.musicplayer

import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.media.MediaMetadataRetriever.METADATA_KEY_TITLE
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.DocumentsContract
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LibraryScreenTest {
    private lateinit var root: ViewRootForTest
    /**
     * Built only when serve() first needs it, so tests that send no commands create no service,
     * and close() destroys one only if it exists.
     */
    private val service = lazy { Robolectric.buildService(PlaybackService::class.java).create() }
    private val state get() = PlayerHub.state.value

    @After
    fun close() {
        closeApp()
        if (service.isInitialized()) service.value.destroy()
        PlayerHub.pendingQueue = emptyList()
        PlayerHub.state.value = PlayerState()
    }

    /** Starts the app with audio access on the tab [tab], once it shows [text]. */
    private fun open(tab: String, text: String, vararg titles: String) {
        fillMediaStore(*titles)
        // Access is granted before the app starts, so the library loads at once instead of showing
        // the Allow and open the library panel.
        grantAudioAccess()
        root = startApp()
        root.awaitText(tab).click(tab)
        // Waiting for a row's text means later steps see a loaded list.
        root.awaitText(text)
    }

    /** Starts the app on its Playlists tab holding [titles] as the current playlist "Duo". */
    private fun openPlaylist(vararg titles: String) {
        fillMediaStore(*titles)
        // Stored before start from the library as AudioLibrary loads it, so the app opens with
        // these songs as the playlist Duo.
        PlaylistStore(app).saveCurrent(SavedPlaylist("Duo", AudioLibrary.load(app, false)))
        grantAudioAccess()
        root = startApp()
        // Waiting for the last title waits for the whole list.
        root.awaitText(titles.last())
    }

    private fun click(text: String) = root.awaitText(text).click(text)

    /** The top bar's icon buttons, which carry no label: search, sort (on Dir), settings. */
    private fun iconButton(i: Int) = root.await { true }.flatten()
        .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.texts().isEmpty() }[i]
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** The shown [titles] in the order the screen lists them. */
    private fun order(vararg titles: String) = root.await { true }.texts().filter { it in titles }

    /** Runs the command that the app sent last through the service, and the looper after it. */
    private fun serve(): Intent = shadowOf(app).nextStartedService.also {
        // Delivers the captured intent to the service as a start command, which changes
        // PlayerHub.state.
        service.value.withIntent(it).startCommand(0, 0)
        // Runs the looper so the screen redraws from the changed state.
        root.await { true }
    }

    @Test
    fun deniedAudioKeepsThePanelAndGrantingLoadsTheLibrary() {
        // No audio permission is granted here, so Dir shows the permission panel.
        fillMediaStore("Morning Tide")
        root = startApp()
        root.awaitText("Dir").click("Dir")
        click("Allow and open the library")
        val request = shadowOf(activity).lastRequestedPermission
        // Every permission the app asks for must be declared by it.
        assertTrue(declaredPermissions.containsAll(request.requestedPermissions.toList()))
        // Audio denied, notifications allowed (the request asks for them in that order).
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED))
        // With audio denied the panel stays, so the user can ask again.
        assertTrue("Allow and open the library" in root.await { true }.texts())

        grantAudioAccess()
        click("Allow and open the library")
        root.awaitText("Morning Tide")
    }

    @Test
    fun sortIsCycledAndAnnounced() {
        open("Dir", "Cello", "Alpha", "Beta", "Cello")
        // Index 1 is the sort button; each press steps to the next order and shows that order's
        // name.
        iconButton(1)
        root.awaitText("Artist, A to Z")
        iconButton(1)
        root.awaitText("Newest files at top")
        // Newest lists the songs in reverse of the order they were filled in.
        assertEquals(listOf("Cello", "Beta", "Alpha"), order("Alpha", "Beta", "Cello"))
    }

    @Test
    fun aPickedFolderNarrowsDirAndAllFilesWidensItAgain() {
        open("Dir", "Talk Show", "Morning Tide", "Podcasts/Talk Show")
        click("Folder")
        // Answers the folder picker with a tree on primary:Podcasts, as the system picker would.
        answerPicker(Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Podcasts")))
        // Waits until Morning Tide, which is outside Podcasts, has gone, then expects the folder's
        // name on screen.
        assertTrue("Podcasts" in root.await { "Morning Tide" !in it.texts() }.texts())
        click("All files")
        root.awaitText("Morning Tide")
    }

    /** Opens the search and types [query] into its field. */
    private fun search(query: String) {
        iconButton(0)
        // The text field is the node that accepts SetText, and it exists only once Search songs is
        // on screen.
        val field = root.await { "Search songs" in it.texts() }.flatten().first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
    }

    @Test
    fun searchNarrowsTheListAndClosingItClearsTheQuery() {
        open("Dir", "Desert Wind", "Morning Tide", "Desert Wind")
        search("tide")
        // The lower-case query still matches Morning Tide, and Desert Wind drops out.
        assertTrue("Morning Tide" in root.await { "Desert Wind" !in it.texts() }.texts())
        // Pressing the search button again closes the field, and the full list returns.
        iconButton(0)
        assertFalse("Search songs" in root.awaitText("Desert Wind").texts())
    }

    @Test
    fun aSearchLeftForSettingsFiltersNothingOnReturn() {
        open("Dir", "Desert Wind", "Morning Tide", "Desert Wind")
        search("tide")
        root.await { "Desert Wind" !in it.texts() }
        // Index 2 opens settings while a query is typed. After Back the field is gone and nothing
        // is filtered.
        iconButton(2)
        click("Back")
        assertFalse("Search songs" in root.awaitText("Desert Wind").texts())
    }

    @Test
    fun tappingASongPlaysItInTheServiceAndTheBarShowsIt() {
        open("Dir", "Desert Wind", "Morning Tide", "Desert Wind")
        click("Desert Wind")
        assertEquals(PlaybackService.ACTION_PLAY, serve().action)
        assertEquals("Desert Wind", state.track?.title)
        assertTrue(state.playing)
        // The title shows twice, in its row and in the bar, and the bar offers Pause while
        // playing.
        assertEquals(2, root.awaitText("Pause").texts().count { it == "Desert Wind" })
    }

    /** Plays the first of [titles] from Dir. */
    private fun play(vararg titles: String) {
        // Waits for the last title so that every row is on screen before the tap.
        open("Dir", titles.last(), *titles)
        click(titles.first())
        serve()
    }

    @Test
    fun theBarsTransportControlsReachTheService() {
        play("Alpha", "Beta", "Cello")
        click("Pause")
        // Pause is a toggle; once it is served, the bar shows Play.
        assertEquals(PlaybackService.ACTION_TOGGLE, serve().action)
        root.awaitText("Play")
        assertFalse(state.playing)
        click("Next")
        serve()
        assertEquals("Beta", state.track?.title)
        click("Previous")
        serve()
        assertEquals("Alpha", state.track?.title)
        val slider = root.await { true }.flatten().first { it.config.contains(SemanticsActions.SetProgress) }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(30_000f)
        // The slider's value is in milliseconds: 30_000f arrives as an EXTRA_POSITION of 30_000.
        assertEquals(30_000L, serve().getLongExtra(PlaybackService.EXTRA_POSITION, 0))
        click("Stop")
        serve()
        // Stop clears the track, and the bar with its Stop button goes away.
        assertEquals(null, state.track)
        root.await { "Stop" !in it.texts() }
    }

    @Test
    fun theBarsModesReachTheServiceAndRepeatIsAnnounced() {
        play("Alpha", "Beta")
        click("Shuffle")
        serve()
        assertTrue(state.shuffle)
        // The repeat button is labelled with the current mode, All at first, and one press moves
        // it to One.
        click(RepeatMode.All.label)
        serve()
        assertEquals(RepeatMode.One, state.repeat)
        // One's label then shows twice, on the button and in the announcement.
        root.await { it.texts().count { t -> t == RepeatMode.One.label } == 2 }
        click("Play speed 1×")
        // The chosen speed goes to the service, and the button's label follows it.
        root.awaitDialog("Change speed").click("1.5×")
        serve()
        assertEquals(1.5f, state.speed)
        root.awaitText("Play speed 1.5×")
    }

    @Test
    fun fileInformationListsTheFilesRows() {
        open("Dir", "Morning Tide", "Morning Tide")
        click("View file information")
        val rows = root.awaitDialog("Music").texts()
        assertTrue(rows.containsAll(listOf("File information", "Title", "Morning Tide", "Folder", "Duration", "01:00", "URI")))
        // The URI row holds the first audio row's content URI.
        assertTrue("content://media/external/audio/media/1" in rows)
        root.awaitDialog("OK").click("OK")
        root.await { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun aPlaylistIsSavedLoadedAndItsSavedCopyDeleted() {
        openPlaylist("Alpha", "Beta")
        // Saved beside the running app: the Load dialog lists it once the app has saved "Duo".
        PlaylistStore(app).saveNamed(SavedPlaylist("Solo", AudioLibrary.load(app, false).take(1)))
        click("Save")
        // Saving under the current name Duo asks Are you sure? before it writes.
        root.awaitDialog("Save playlist").click("Save")
        root.awaitDialog("Are you sure?").click("Yes, save")
        root.awaitText("Saved playlist “Duo”")

        click("Load")
        root.awaitDialog("Solo").click("Solo")
        // Solo holds only the first library song, so loading it drops Beta from the list.
        root.await { "Loaded playlist “Solo”" in it.texts() && "Beta" !in it.texts() }

        click("Load")
        // Deleting from the Load dialog removes the saved copy of the loaded Solo and leaves Duo.
        root.awaitDialog("Duo").click("Delete saved playlist")
        assertEquals(listOf("Duo"), PlaylistStore(app).listSaved())
    }

    @Test
    fun clearAsksFirst() {
        openPlaylist("Alpha", "Beta")
        click("Clear")
        root.awaitDialog("Clear playlist?").click("Cancel")
        click("Clear")
        root.awaitDialog("Clear playlist?").click("Clear")
        root.await { "Alpha" !in it.texts() }
        // The stored current playlist is emptied too, not only the screen.
        assertEquals(emptyList<Track>(), PlaylistStore(app).loadCurrent().tracks)
    }

    /**
     * Sends one touch event to the screen at the middle of [at], [dy] lower, and runs the looper
     * for [ms] of real time (gesture timeouts such as the long press run on the real clock).
     */
    private fun touch(action: Int, at: SemanticsNode, dy: Float = 0f, ms: Int = 20) {
        // The touch point is the node's centre in root coordinates, moved down by dy.
        val c = at.boundsInRoot.center
        (root as View).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, c.x, c.y + dy, 0))
        // Each 10 ms step advances the looper and also sleeps. The default 20 ms is two steps, and
        // the 1000 ms hold is a hundred.
        repeat(ms / 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
    }

    @Test
    fun aSongIsRemovedAndAnotherDraggedBelowItsNeighbour() {
        openPlaylist("Alpha", "Beta", "Cello")
        // This removes Cello, leaving Alpha and Beta to drag.
        click("Remove from this list")
        root.await { "Cello" !in it.texts() }
        val nodes = root.await { true }.flatten()
        // The leaf node carrying the title, whose bounds give the row's position.
        val alpha = nodes.first { "Alpha" in it.texts() && it.children.isEmpty() }
        val beta = nodes.first { "Beta" in it.texts() && it.children.isEmpty() }
        // The distance between the two rows' centres is used as one row's height.
        val step = beta.boundsInRoot.center.y - alpha.boundsInRoot.center.y
        // Held, then moved by less than the list's scroll slop first, as a finger starts a drag.
        touch(MotionEvent.ACTION_DOWN, alpha, ms = 1000)
        // The moves end at 4/3 of a row below the start, past Beta's centre, so Alpha lands below
        // Beta.
        for (dy in listOf(2f, step / 2, step, step * 4 / 3)) touch(MotionEvent.ACTION_MOVE, alpha, dy)
        touch(MotionEvent.ACTION_UP, alpha, step * 4 / 3)
        assertEquals(listOf("Beta", "Alpha"), order("Alpha", "Beta"))
        // The new order is also stored as the current playlist.
        assertEquals(listOf("Beta", "Alpha"), PlaylistStore(app).loadCurrent().tracks.map { it.title })
    }

    @Test
    fun playTheseAddsThePickedFilesAndClears() {
        open("Play These", "Add to list")
        // Two document URIs that are not in MediaStore get their titles through metadata.
        val picked = listOf(1, 2).map { Uri.parse("content://com.android.providers.downloads.documents/document/$it") }
        picked.forEachIndexed { i, uri -> ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), METADATA_KEY_TITLE, "Picked $i") }
        click("Add to list")
        // A multi-select picker answers with ClipData, one item per file.
        answerPicker(Intent().apply { clipData = ClipData.newRawUri("", picked[0]).apply { addItem(ClipData.Item(picked[1])) } })
        // Both files are added, and the message counts them.
        assertTrue(root.awaitText("Picked 1").texts().containsAll(listOf("Added 2 songs", "Picked 0")))
        click("Clear list")
        root.await { "Picked 0" !in it.texts() }
    }
}
