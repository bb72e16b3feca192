/*
 * Runs PlaybackService through its service controller, sending each command as the intent
 * PlaybackService.send builds and then running the main looper. Results are read from
 * PlayerHub.state, the foreground notification and three custom shadows that record into Kept what
 * Robolectric drops: speed, loudness gain and the session callback. Every track is registered with
 * ShadowMediaPlayer as 10 s long and ready at once, so idle(10_000) plays one to its end. Queues
 * reach the service through PlayerHub.pendingQueue before ACTION_PLAY, and reset() clears that
 * queue, the state and the kept speed and gain.
 */
package app.musicplayer

import android.app.Application
import android.app.Notification
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.media.audiofx.LoudnessEnhancer
import android.media.session.MediaSession
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.time.Duration

/** Robolectric keeps no record of the player's speed, the loudness gain or the session's callback: these do. */
object Kept { var speed: Float? = null; var gain: Int? = null; var callback: MediaSession.Callback? = null }

/**
 * Extends ShadowMediaPlayer, so the player keeps the stock shadow's behaviour and only
 * setPlaybackParams is replaced.
 */
@Implements(MediaPlayer::class)
class SpeedKeepingPlayer : ShadowMediaPlayer() {
    @Implementation protected fun setPlaybackParams(p: PlaybackParams) { Kept.speed = p.speed }
}

@Implements(LoudnessEnhancer::class)
class GainKeepingEnhancer {
    @Implementation protected fun setTargetGain(gain: Int) { Kept.gain = gain }
}

/**
 * Catches the callback the service registers, so tests can call it the way the system would.
 */
@Implements(MediaSession::class)
class CallbackKeepingSession : ShadowMediaSession() {
    @Implementation protected fun setCallback(callback: MediaSession.Callback?, handler: Handler?) { Kept.callback = callback }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeedKeepingPlayer::class, GainKeepingEnhancer::class, CallbackKeepingSession::class])
class PlaybackServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each test instance gets a new controller and service, and create() runs onCreate before any
     * command.
     */
    private val controller = Robolectric.buildService(PlaybackService::class.java).create()
    private val service = controller.get()
    private val tracks = (1L..4L).map { track(it) }
    private val state get() = PlayerHub.state.value
    /**
     * Raised before each start, so every command gets a fresh start id.
     */
    private var startId = 0

    private fun track(id: Long) =
        Track(id, Uri.parse("content://media/external/audio/media/$id"), "Song $id", "Artist", "Album", 10_000L, 0L)

    private fun source(t: Track) = DataSource.toDataSource(app, t.uri)

    /**
     * MediaInfo(10_000, 0) means ten seconds of audio with no preparation delay.
     */
    @Before fun addSources() = tracks.forEach { ShadowMediaPlayer.addMediaInfo(source(it), MediaInfo(10_000, 0)) }

    @After fun reset() {
        Kept.speed = null; Kept.gain = null
        PlayerHub.pendingQueue = emptyList()
        PlayerHub.state.value = PlayerState()
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the service with the intent that the app's [send] hands to the system. */
    private fun start(intent: Intent) {
        controller.withIntent(intent).startCommand(0, ++startId)
        idle()
    }

    private fun send(action: String, extras: Intent.() -> Unit = {}) {
        // The intent the app would hand to the system is taken from the shadow's started-service
        // queue and delivered here.
        PlaybackService.send(app, action, extras)
        start(shadowOf(app).nextStartedService)
    }

    private fun play(t: Track, queue: List<Track> = tracks, extras: Intent.() -> Unit = {}) {
        // The intent carries only the chosen track, so the queue must already be in PlayerHub.
        PlayerHub.pendingQueue = queue
        send(PlaybackService.ACTION_PLAY) {
            putExtra(PlaybackService.EXTRA_TRACK_ID, t.id); putExtra(PlaybackService.EXTRA_TRACK_URI, t.uri.toString()); extras()
        }
    }

    private fun assertPlaying(t: Track?, playing: Boolean = true) {
        assertEquals(t, state.track)
        assertEquals(playing, state.playing)
    }

    private val notification: Notification get() = shadowOf(service).lastForegroundNotification

    @Test
    fun playPublishesTheChosenTrackAndTheControlsDriveIt() {
        play(tracks[1])
        assertPlaying(tracks[1])
        send(PlaybackService.ACTION_TOGGLE)
        assertPlaying(tracks[1], playing = false)
        // Seeking while paused means that resuming starts from 6_000 ms.
        send(PlaybackService.ACTION_SEEK) { putExtra(PlaybackService.EXTRA_POSITION, 6_000L) }
        send(PlaybackService.ACTION_TOGGLE)
        assertPlaying(tracks[1])
        assertEquals(6_000L, state.positionMs)

        // more than 3 s in, previous restarts the track; near its start it steps back
        send(PlaybackService.ACTION_PREV)
        assertPlaying(tracks[1])
        send(PlaybackService.ACTION_PREV)
        assertPlaying(tracks[0])
        send(PlaybackService.ACTION_NEXT)
        assertPlaying(tracks[1])

        send(PlaybackService.ACTION_REPEAT) { putExtra(PlaybackService.EXTRA_REPEAT, RepeatMode.One.name) }
        send(PlaybackService.ACTION_STOP)
        // Stop returns the state to its defaults, except repeat, which survives.
        assertEquals(PlayerState(repeat = RepeatMode.One), state)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun theEndOfATrackFollowsTheRepeatModeAndAllWrapsAround() {
        play(tracks[3])
        idle(10_000)
        // The last track ends, and playback wraps to the first under the starting repeat mode.
        assertPlaying(tracks[0])
        // Near the start of tracks[0], previous wraps back to the last track.
        send(PlaybackService.ACTION_PREV)
        assertPlaying(tracks[3])

        send(PlaybackService.ACTION_REPEAT) { putExtra(PlaybackService.EXTRA_REPEAT, RepeatMode.One.name) }
        // Under repeat One the same track starts again at its end.
        idle(10_000)
        assertPlaying(tracks[3])

        send(PlaybackService.ACTION_REPEAT) { putExtra(PlaybackService.EXTRA_REPEAT, RepeatMode.Off.name) }
        send(PlaybackService.ACTION_NEXT)
        // Under repeat Off, next on the last track stays there and pauses.
        assertPlaying(tracks[3], playing = false)
        play(tracks[2])
        idle(10_000)
        assertPlaying(tracks[3])
        idle(10_000)
        // The end of the last track under Off clears the track and stops the service.
        assertPlaying(null, playing = false)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun shuffleKeepsTheCurrentTrackFirstAndOffRestoresTheOrder() {
        // under repeat Off, three steps from the head of the queue visit the three other tracks
        fun nexts() = (1..3).map { send(PlaybackService.ACTION_NEXT); state.track }
        // Repeat can also arrive inside the play intent.
        play(tracks[1]) { putExtra(PlaybackService.EXTRA_REPEAT, RepeatMode.Off.name) }
        send(PlaybackService.ACTION_SHUFFLE) { putExtra(PlaybackService.EXTRA_SHUFFLE, true) }
        assertPlaying(tracks[1])
        assertEquals((tracks - tracks[1]).toSet(), nexts().toSet())

        play(tracks[1])
        send(PlaybackService.ACTION_SHUFFLE) { putExtra(PlaybackService.EXTRA_SHUFFLE, false) }
        // Shuffle off restores queue order after tracks[1]: next gives tracks[2], then tracks[3],
        // then tracks[3] again, because under Off the last track does not advance.
        assertEquals(listOf(tracks[2], tracks[3], tracks[3]), nexts())
    }

    @Test
    fun speedAndBoostReachThePlayerOnceItIsPrepared() {
        val slow = track(9)
        // This source takes 1_000 ms to prepare, so the player stays unprepared until idle(1_000).
        ShadowMediaPlayer.addMediaInfo(source(slow), MediaInfo(10_000, 1_000))
        play(slow, listOf(slow))
        send(PlaybackService.ACTION_SPEED) { putExtra(PlaybackService.EXTRA_SPEED, 1.5f) }
        send(PlaybackService.ACTION_BOOST) { putExtra(PlaybackService.EXTRA_BOOST, 2) }
        // Speed and boost sent before preparation are not applied yet, but they are kept and
        // applied once it ends.
        assertNull(Kept.speed)
        assertNull(Kept.gain)
        assertPlaying(slow, playing = false)

        idle(1_000)
        assertEquals(1.5f, Kept.speed)
        // Boost level 2 reaches the enhancer as a gain of 602.
        assertEquals(602, Kept.gain)
        // Once prepared, the track plays from 0 ms with a 10_000 ms duration and both settings in
        // the state.
        assertEquals(PlayerState(slow, true, 0L, 10_000L, speed = 1.5f, boost = 2), state)
    }

    @Test
    fun theNotificationShowsTheTrackAndItsActionsReachTheService() {
        play(tracks[0])
        val n = notification
        assertEquals(listOf("Previous", "Pause", "Next"), n.actions.map { it.title.toString() })
        assertEquals(R.layout.notification_media_compact, n.contentView.layoutId)
        assertEquals(R.layout.notification_media_expanded, n.bigContentView.layoutId)
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component?.className)

        // Delivers the Next action's saved intent, as a tap would.
        start(shadowOf(n.actions[2].actionIntent).savedIntent)
        assertPlaying(tracks[1])
        // The notification is read again because each update replaces it, and the middle action
        // now offers Play.
        start(shadowOf(notification.actions[1].actionIntent).savedIntent)
        assertPlaying(tracks[1], playing = false)
        assertEquals("Play", notification.actions[1].title)
    }

    @Test
    fun theMediaSessionControlsThePlayer() {
        play(tracks[0])
        // The skip needs the looper to run before the new track shows, while the pause takes
        // effect within the call.
        Kept.callback!!.onSkipToNext(); idle()
        assertPlaying(tracks[1])
        Kept.callback!!.onPause()
        assertPlaying(tracks[1], playing = false)
    }

    @Test
    fun focusLossPausesATransientLossResumesOnGainAndUnpluggingPauses() {
        play(tracks[0])
        val focus = shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        // A transient loss pauses playback, and a gain resumes it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertPlaying(tracks[0], playing = false)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertPlaying(tracks[0])
        // After a permanent loss, a later gain does not resume.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertPlaying(tracks[0], playing = false)

        send(PlaybackService.ACTION_TOGGLE)
        // The becoming-noisy broadcast, as on unplugging headphones, pauses playback.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        idle()
        assertPlaying(tracks[0], playing = false)
        // A transient loss while already paused is not followed by resuming on gain.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertPlaying(tracks[0], playing = false)
    }

    @Test
    fun aTrackThatFailsToLoadIsSkippedAndAloneEndsTheService() {
        val broken = track(8)
        // Setting this source throws IOException, as an unreadable file would.
        ShadowMediaPlayer.addException(source(broken), IOException("unreadable"))
        play(broken, listOf(tracks[0], broken, tracks[1]))
        // The broken track is skipped forward to the next track in the queue.
        assertPlaying(tracks[1])

        play(broken, listOf(broken))
        // Alone in the queue, it leaves nothing to play, and the service stops.
        assertPlaying(null, playing = false)
        assertTrue(shadowOf(service).isStoppedBySelf)

        val broken2 = track(9)
        ShadowMediaPlayer.addException(source(broken2), IOException("unreadable"))
        play(broken, listOf(broken, broken2))
        // A queue of only broken tracks also ends with nothing playing.
        assertPlaying(null, playing = false)
    }
}
