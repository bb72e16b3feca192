/*
 * Robolectric tests of the Add Songs screen on a fixed-size screen. Each test fills the media
 * store with four songs, grants audio access, starts the app and opens Add Songs. It then acts
 * through semantics nodes and waits for text to appear or vanish. closeApp tears the activity down
 * after every test.
 */
package app.musicplayer

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddSongsScreenTest {
    @After
    fun close() = closeApp()

    /**
     * While this hint shows, Add Songs is still on screen.
     */
    private val hint = "Tap songs to select them. You can add one or several at a time."

    @Before
    fun fill() {
        fillMediaStore("Morning Tide", "Desert Wind", "Night Tide", "Low Tide")
        grantAudioAccess()
    }

    /** Starts the app and opens Add Songs from the Playlist tab's "Add", once the library is read. */
    private fun openAddSongs() = startApp().apply {
        awaitText("Add").click("Add")
        awaitText("Night Tide")
    }

    @Test
    fun songsFoundAndSelectedAreAddedToThePlaylistAndTheScreenReturnsToLibrary() {
        val root = openAddSongs()
        // The search field is the first node that accepts a SetText action.
        val field = root.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Tide"))
        // Waiting until "Desert Wind" is gone makes sure the "Tide" filter has been applied before
        // anything is clicked.
        root.await { "Desert Wind" !in it.texts() }.click("Morning Tide")
        // The confirm label counts the selection, so each wait checks that the previous click
        // registered.
        root.awaitText("Add 1 to playlist").click("Night Tide")
        root.awaitText("Add 2 to playlist").click("Add 2 to playlist")

        val library = root.await { hint !in it.texts() }.texts()
        assertTrue(library.containsAll(listOf("Add", "Morning Tide", "Night Tide")))
        // Low Tide matched the search but was never picked, so it must stay out of the playlist.
        assertFalse("Low Tide" in library)
    }

    @Test
    fun confirmIsDisabledWithNothingSelected() {
        // With nothing selected, the confirm button reads "Select one or several songs" and must
        // carry Disabled.
        val button = openAddSongs().semanticsOwner.unmergedRootSemanticsNode.clickable("Select one or several songs")
        assertTrue(button.config.contains(SemanticsProperties.Disabled))
    }
}
