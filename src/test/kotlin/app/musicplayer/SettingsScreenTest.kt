/*
 * Drives Settings through the UI on a fixed-size screen and checks each setting where it takes
 * effect. The text scale and the NIGHT theme restyle the Library, and a raised boost travels with
 * the play command into PlaybackService and on to PlayerHub's state. Include videos first asks for
 * a permission the manifest declares and then lists videos in Dir.
 */
package app.musicplayer

import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.core.content.contentValuesOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsScreenTest {
    @After
    fun close() {
        closeApp()
        // PlayerHub's queue and state outlive the activity, so they are put back to their defaults
        // for the next test.
        PlayerHub.pendingQueue = emptyList()
        PlayerHub.state.value = PlayerState()
    }

    private val ViewRootForTest.screen get() = semanticsOwner.unmergedRootSemanticsNode

    /** Starts the app and taps the gear, which has no label: the last unlabelled button above the source tabs. */
    private fun openSettings() = startApp().apply {
        val library = awaitText("Play These")
        val tabsTop = library.clickable("Play These").boundsInRoot.top
        library.flatten()
            .last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.texts().isEmpty() && it.boundsInRoot.bottom <= tabsTop }
            .config[SemanticsActions.OnClick].action!!.invoke()
        awaitText("Include videos")
    }

    /**
     * Finds a slider by its value range, 0.8 to 1.6 for text size and 1 to 4 for boost here, and
     * sets it directly.
     */
    private fun ViewRootForTest.slide(range: ClosedFloatingPointRange<Float>, to: Float) = screen.flatten()
        .first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range == range }
        .config[SemanticsActions.SetProgress].action!!.invoke(to)

    /**
     * The node's single text layout, as the semantics action reports it into the list.
     */
    private fun SemanticsNode.layout() =
        mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()

    @Test
    fun nightThemeAndLargerTextShowOnTheLibraryAfterBack() {
        val root = openSettings()
        root.slide(0.8f..1.6f, 1.5f)
        root.screen.click("NIGHT")
        // The value 1.5 on the slider reads back as 150% in the label.
        root.awaitText("Text size (150%)").click("Back")

        val library = root.awaitText("Play These")
        val count = library.flatten().first { it.config.getOrNull(SemanticsProperties.Text)?.single()?.text == "0 / 0" }
        // With the scale at 1.5, the "0 / 0" counter must now be drawn at 21 sp.
        assertEquals(21.sp, count.layout().layoutInput.style.fontSize)
        assertEquals(PlayerColors.night.onAccent, library.clickable("Playlists").layout().layoutInput.style.color)
    }

    @Test
    fun boostTurnedUpIsPublishedWithTheNextTrack() {
        fillMediaStore("Morning Tide")
        grantAudioAccess()
        val song = Uri.withAppendedPath(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), "1")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, song), MediaInfo(60_000, 0))
        val root = openSettings()
        // Boost goes to 3 before any song plays, so the play command's extras carry it.
        root.slide(1f..4f, 3f)
        root.screen.click("Back")
        root.awaitText("Dir").click("Dir")
        root.awaitText("Morning Tide").click("Morning Tide")

        val service = Robolectric.buildService(PlaybackService::class.java).create()
        var started = 0
        // Started services don't run on their own here: each queued start intent is fed in order
        // to one service, with a rising start id, until none is left.
        while (true) service.withIntent(shadowOf(app).nextStartedService ?: break).startCommand(0, ++started)
        root.await { PlayerHub.state.value.playing }
        assertEquals("Morning Tide", PlayerHub.state.value.track?.title)
        assertEquals(3, PlayerHub.state.value.boost)
    }

    @Test
    fun videosAreListedInDirOnceIncluded() {
        fillMediaStore("Morning Tide")
        app.contentResolver.insert(
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
            contentValuesOf(MediaColumns.TITLE to "Harbour Clip", MediaColumns.DURATION to 5_000L, MediaColumns.RELATIVE_PATH to "Movies/"),
        )
        grantAudioAccess()
        val root = openSettings()
        root.screen.click("Include videos")
        val request = shadowOf(activity).lastRequestedPermission
        // Android refuses at once a request for a permission the manifest doesn't declare, so
        // every permission asked for must be declared.
        assertTrue(declaredPermissions.containsAll(request.requestedPermissions.toList()))
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO")
        // Grants video access and reports it back to the activity as the system dialog would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        root.screen.click("Back")
        root.awaitText("Dir").click("Dir")
        // Dir lists the audio row and the video row together.
        assertTrue("Morning Tide" in root.awaitText("Harbour Clip").texts())
    }
}
