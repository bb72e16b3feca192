package app.musicplayer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.core.content.contentValuesOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import device.MediaStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Drives the app as a person would: through MainActivity and the semantics of what it shows. */
val app: Application get() = ApplicationProvider.getApplicationContext()

/**
 * The media store stand-in, holding one playable music row per title (60 s each, newest last), in
 * Music/ or in the folder that the title starts with ("Podcasts/Talk").
 */
fun fillMediaStore(vararg titles: String) {
    Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
    titles.forEachIndexed { i, title ->
        val uri = app.contentResolver.insert(
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
            contentValuesOf(
                MediaColumns.TITLE to title.substringAfter('/'), MediaColumns.ARTIST to "Sea", MediaColumns.ALBUM to "",
                MediaColumns.DATE_ADDED to i + 1L, MediaColumns.DURATION to 60_000L,
                MediaColumns.RELATIVE_PATH to title.substringBefore('/', "Music") + "/", AudioColumns.IS_MUSIC to 1,
            ),
        )!!
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(60_000, 0))
    }
}

fun grantAudioAccess() =
    shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS")

/** The permissions that the app's manifest declares: Android refuses at once a request for any other. */
val declaredPermissions: List<String>
    get() = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()

private var running: ActivityController<MainActivity>? = null
val activity: MainActivity get() = running!!.get()

fun startApp(): ViewRootForTest {
    // The activity's view model factory keeps the first Application it saw, and with it that test's files: forget it.
    ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    running = controller
    return findRoot(controller.get().window.decorView)!!
}

/**
 * Ends the activity a test started and runs the main looper dry: Compose's process-wide UI
 * dispatcher waits for the work it has posted there, which the next test's fresh looper would drop.
 */
fun closeApp() {
    running?.pause()?.stop()?.destroy()
    running = null
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** Answers the picker that the app started last, as the person picking would. */
fun answerPicker(data: Intent) =
    shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)

private fun findRoot(v: View): ViewRootForTest? {
    if (v is ViewRootForTest) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
    return null
}

fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

fun SemanticsNode.texts() = flatten().flatMap { n ->
    n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}

/** Runs the main looper, loads off it included, until [done] holds for the screen's nodes. */
fun ViewRootForTest.await(done: (SemanticsNode) -> Boolean): SemanticsNode {
    repeat(300) {
        // Without native graphics, Compose lays out only in a view layout pass: ask for one.
        if (hasPendingMeasureOrLayout) (this as View).requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val node = semanticsOwner.unmergedRootSemanticsNode
        if (done(node)) return node
        Thread.sleep(10)
    }
    throw AssertionError("screen never showed that: ${semanticsOwner.unmergedRootSemanticsNode.texts()}")
}

fun ViewRootForTest.awaitText(text: String) = await { text in it.texts() }

/** The dialog on top, once it shows [text] (a dialog draws in a window of its own). */
fun ViewRootForTest.awaitDialog(text: String): SemanticsNode {
    fun top() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { findRoot(it.window!!.decorView) }
    await { top()?.apply { if (hasPendingMeasureOrLayout) (this as View).requestLayout() }
        ?.semanticsOwner?.unmergedRootSemanticsNode?.texts()?.contains(text) == true }
    return top()!!.semanticsOwner.unmergedRootSemanticsNode
}

/** The innermost clickable node whose subtree shows [text]. */
fun SemanticsNode.clickable(text: String) = flatten().last { n ->
    n.config.getOrNull(SemanticsActions.OnClick) != null && text in n.texts()
}

fun SemanticsNode.click(text: String) = clickable(text).config[SemanticsActions.OnClick].action!!.invoke()
