/*
 * Builds a two-song playlist through Add Songs, ends the activity, starts it again and expects the
 * same rows in the same order.
 */
package app.musicplayer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RestartTest {
    @After
    fun close() = closeApp()

    private val songs = listOf("Morning Tide", "Desert Wind", "Night Tide")

    @Test
    fun thePlaylistBuiltBeforeARestartIsShownAfterIt() {
        fillMediaStore(*songs.toTypedArray())
        grantAudioAccess()
        val before = startApp().run {
            awaitText("Add").click("Add")
            awaitText("Night Tide").click("Night Tide")
            awaitText("Add 1 to playlist").click("Desert Wind")
            awaitText("Add 2 to playlist").click("Add 2 to playlist")
            awaitText("Desert Wind").texts().filter { it in songs }
        }
        // startApp clears the view model factory, so the second run gets a new PlayerViewModel
        // whose playlist can only come from the store.
        closeApp()

        assertEquals(2, before.size)
        assertEquals(before, startApp().awaitText("Night Tide").texts().filter { it in songs })
    }
}
