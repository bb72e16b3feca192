/*
 * Starts the app with two songs and audio access granted, then checks the first screen: the app
 * title and its three tabs, then both songs once Dir is clicked through the unmerged semantics
 * root. closeApp after the test shuts the app so the next start is fresh.
 */
package app.musicplayer

import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    @After
    fun close() = closeApp()

    @Test
    fun startShowsTheLibraryWithItsTabsAndTheSongsOnThePhone() {
        fillMediaStore("Morning Tide", "Desert Wind")
        grantAudioAccess()
        val root = startApp()
        assertTrue(root.awaitText("Play These").texts().containsAll(listOf("MUSICPLAYER", "Playlists", "Dir")))
        root.semanticsOwner.unmergedRootSemanticsNode.click("Dir")
        assertTrue(root.awaitText("Desert Wind").texts().contains("Morning Tide"))
    }
}
