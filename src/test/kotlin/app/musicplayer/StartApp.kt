package app.musicplayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
import android.provider.MediaStore.MediaColumns
import androidx.core.content.contentValuesOf
import device.MediaStoreStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import kotlin.math.PI
import kotlin.math.sin

/**
 * The start command (README): runs the app in Robolectric with the media store stand-in holding
 * the WAV files of -Dmusic.dir (or three tones written to target/tones), and saves a PNG of the
 * first screen to target/start.png. Not one of the tests: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        val folder = System.getProperty("music.dir")?.let(::File) ?: writeTones(File("target/tones"))
        for (file in folder.listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }) {
            val format = runCatching { AudioSystem.getAudioFileFormat(file) }.getOrNull() ?: continue
            val durationMs = (format.frameLength * 1000L / format.format.frameRate).toLong()
            val uri = app.contentResolver.insert(
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                contentValuesOf(
                    MediaColumns.TITLE to file.nameWithoutExtension, MediaColumns.DISPLAY_NAME to file.name,
                    MediaColumns.DURATION to durationMs, MediaColumns.SIZE to file.length(),
                    MediaColumns.DATE_ADDED to file.lastModified() / 1000, MediaColumns.MIME_TYPE to "audio/wav",
                    MediaColumns.RELATIVE_PATH to "Music/", AudioColumns.IS_MUSIC to 1,
                ),
            )!!
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(durationMs.toInt(), 0))
        }
        grantAudioAccess()
        val root = startApp()
        root.awaitText("Play These")
        val view = (root as android.view.View).rootView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        val png = File("target/start.png")
        png.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
        closeApp()
    }

    /** Three short sine tones as 16-bit mono WAV files. */
    private fun writeTones(dir: File): File {
        dir.mkdirs()
        for ((name, hz) in listOf("Tone A 440" to 440.0, "Tone C 523" to 523.25, "Tone E 659" to 659.25)) {
            val rate = 8000f
            val pcm = ByteArray(2 * rate.toInt() * 3)
            for (i in 0 until pcm.size / 2) {
                val v = (sin(2 * PI * hz * i / rate) * 8000).toInt()
                pcm[2 * i] = v.toByte()
                pcm[2 * i + 1] = (v shr 8).toByte()
            }
            val format = AudioFormat(rate, 16, 1, true, false)
            AudioInputStream(pcm.inputStream(), format, (pcm.size / 2).toLong()).use {
                AudioSystem.write(it, AudioFileFormat.Type.WAVE, File(dir, "$name.wav"))
            }
        }
        return dir
    }
}
