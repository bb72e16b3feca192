package app.musicplayer

import android.app.Application
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import device.MediaStoreStandIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddSongsScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val hint = "Tap songs to select them. You can add one or several at a time."

    @Before
    fun fillMediaStore() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        for ((title, added) in listOf("Morning Tide" to 1L, "Desert Wind" to 2L, "Night Tide" to 3L, "Low Tide" to 4L)) {
            app.contentResolver.insert(
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                contentValuesOf(
                    MediaColumns.TITLE to title, MediaColumns.ARTIST to "Sea", MediaColumns.ALBUM to "",
                    MediaColumns.DATE_ADDED to added, MediaColumns.DURATION to 60_000L,
                    MediaColumns.RELATIVE_PATH to "Music/", AudioColumns.IS_MUSIC to 1,
                ),
            )
        }
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS")
    }

    private fun findRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

    private fun SemanticsNode.texts() = flatten().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the main looper, the library load off it included, until [done] holds for the screen's nodes. */
    private fun ViewRootForTest.await(done: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val node = semanticsOwner.unmergedRootSemanticsNode
            if (done(node)) return node
            Thread.sleep(10)
        }
        throw AssertionError("screen never showed that: ${semanticsOwner.unmergedRootSemanticsNode.texts()}")
    }

    /** The innermost clickable node whose subtree shows [text]. */
    private fun SemanticsNode.clickable(text: String) = flatten().last { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && text in n.texts()
    }

    private fun SemanticsNode.click(text: String) = clickable(text).config[SemanticsActions.OnClick].action!!.invoke()

    /** Starts the app and opens Add Songs from the Playlist tab's "Add", once the library is read. */
    private fun openAddSongs(): ViewRootForTest {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = findRoot(activity.window.decorView)!!
        root.await { "Add" in it.texts() }.click("Add")
        root.await { "Night Tide" in it.texts() }
        return root
    }

    @Test
    fun songsFoundAndSelectedAreAddedToThePlaylistAndTheScreenReturnsToLibrary() {
        val root = openAddSongs()
        val field = root.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Tide"))
        root.await { "Desert Wind" !in it.texts() }.click("Morning Tide")
        root.await { "Add 1 to playlist" in it.texts() }.click("Night Tide")
        root.await { "Add 2 to playlist" in it.texts() }.click("Add 2 to playlist")

        val library = root.await { hint !in it.texts() }.texts()
        assertTrue(library.containsAll(listOf("Add", "Morning Tide", "Night Tide")))
        assertFalse("Low Tide" in library)
    }

    @Test
    fun confirmIsDisabledWithNothingSelected() {
        val button = openAddSongs().semanticsOwner.unmergedRootSemanticsNode.clickable("Select one or several songs")
        assertTrue(button.config.contains(SemanticsProperties.Disabled))
    }
}
