/*
 * Runs music playback as a foreground media service over one MediaPlayer and an in-memory queue of
 * tracks. Commands come in two ways, as intents to onStartCommand (sent by the app or by the
 * notification's own buttons) and as MediaSession callbacks, and both reach the same private
 * controls. Loading a track resets the player and prepares it asynchronously; the prepared
 * listener then applies speed and boost and starts playback once audio focus is granted. Every
 * change goes through publishState, which writes PlayerHub.state, updates the MediaSession and
 * re-posts the notification only when a dedupe key changes. While playing, a main-thread tick
 * repeats publishState every 250 ms, and stopAndEnd and onDestroy reset the state to the saved
 * modes alone.
 */
package app.musicplayer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.media.audiofx.LoudnessEnhancer
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.widget.RemoteViews
import kotlin.math.log10

/**
 * The service is also its own audio-focus listener, since requestFocus registers this instance, so
 * losing or regaining focus arrives in onAudioFocusChange.
 */
class PlaybackService : Service(), AudioManager.OnAudioFocusChangeListener {

    /**
     * One MediaPlayer is reused for every track: loadCurrent resets it for each one, and it is
     * released only in onDestroy.
     */
    private lateinit var player: MediaPlayer
    private lateinit var session: MediaSession
    private lateinit var audioManager: AudioManager
    private var queue: List<Track> = emptyList()
    /**
     * Position of the current track in queue; reads go through getOrNull, so an out-of-range index
     * gives no track instead of a crash.
     */
    private var index = 0
    private var shuffle = false
    private var repeat = RepeatMode.All
    private var speed = 1.0f
    private var boost = 1
    /**
     * True only between the prepared callback and the next reset, error or stop; seekTo,
     * applySpeed, applyBoost and position reads do nothing while it is false.
     */
    private var prepared = false
    /**
     * Set only by a transient focus loss over running playback; every start, load or permanent
     * pause clears it.
     */
    private var resumeOnFocus = false
    private var failedLoads = 0
    /**
     * Kept so that abandonFocus hands back the same request object that was granted.
     */
    private var focusRequest: AudioFocusRequest? = null
    private var enhancer: LoudnessEnhancer? = null
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // Sync the on-screen slider at ~4 Hz; publishState also drives the
            // notification but refreshNotification dedupes so it only touches
            // the shade about once a second.
            publishState()
            // Reschedules itself only while the published state says playing, so any path that
            // publishes playing=false also ends the loop.
            if (PlayerHub.state.value.playing) handler.postDelayed(this, 250L)
        }
    }
    // Cache of the last media-session payloads so publishState() can run every
    // tick without re-binding metadata or re-posting the notification.
    private var lastMetaKey: String? = null
    private var lastNotifyKey: String? = null

    private val becomingNoisy = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The noisy broadcast fires when output is about to fall back to the speaker, such as
            // on headphone unplug; it counts as a permanent pause, so regaining focus will not
            // restart it.
            if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) pause(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        audioManager = getSystemService(AudioManager::class.java)!!
        createChannel()

        // Order matters inside the prepared listener: prepared must be true before applySpeed and
        // applyBoost, because both return early otherwise.
        player = MediaPlayer().apply {
            setAudioAttributes(audioAttrs)
            setOnPreparedListener {
                prepared = true
                applySpeed()
                applyBoost()
                startPlayback()
            }
            setOnCompletionListener { onSongEnded() }
            // Returning true marks the error as handled, so the completion listener does not also
            // run and advance the queue.
            setOnErrorListener { _, _, _ ->
                prepared = false
                publishState(playing = false)
                true
            }
        }

        // Media buttons and system controllers reach the same private methods as the notification
        // intents do.
        session = MediaSession(this, "MUSICPLAYER").apply {
            setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS or MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS)
            setPlaybackToLocal(audioAttrs)
            setCallback(object : MediaSession.Callback() {
                override fun onPlay() = resume()
                override fun onPause() = pause(true)
                override fun onStop() = stopAndEnd()
                override fun onSkipToNext() = skip(1)
                override fun onSkipToPrevious() = skipPrevious()
                override fun onSeekTo(pos: Long) = seekTo(pos)
            })
            isActive = true
        }

        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        // From API 33 the export flag is passed; RECEIVER_NOT_EXPORTED keeps other apps from
        // sending it, while the system broadcast still arrives.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(becomingNoisy, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(becomingNoisy, filter)

        // Starts from the modes that the last session left in PlayerHub, since stopAndEnd and
        // onDestroy keep shuffle, repeat, speed and boost when they clear the state.
        PlayerHub.state.value.let {
            shuffle = it.shuffle; repeat = it.repeat; speed = it.speed; boost = it.boost
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called before any branch, so every start command, including a null-intent restart, puts
        // the service in the foreground at once.
        startInForeground()

        if (intent == null) {
            // A null intent means the system restarted the service; with nothing queued there is
            // nothing to resume.
            if (queue.isEmpty()) stopAndEnd()
            return START_NOT_STICKY
        }
        when (intent.action) {
            ACTION_PLAY -> {
                // Apply the control modes carried by the intent before loading the track.
                intent.getStringExtra(EXTRA_REPEAT)
                    ?.let { name -> RepeatMode.entries.firstOrNull { it.name == name } }
                    ?.let { repeat = it }
                // The hasExtra guards keep the current value when the caller left out a mode,
                // instead of overwriting it with a default.
                if (intent.hasExtra(EXTRA_SHUFFLE)) shuffle = intent.getBooleanExtra(EXTRA_SHUFFLE, shuffle)
                if (intent.hasExtra(EXTRA_SPEED)) speed = intent.getFloatExtra(EXTRA_SPEED, speed)
                if (intent.hasExtra(EXTRA_BOOST)) boost = intent.getIntExtra(EXTRA_BOOST, boost)
                // -1 stands for no id, and matching then relies on the URI.
                val id = intent.getLongExtra(EXTRA_TRACK_ID, -1L)
                val uri = intent.getStringExtra(EXTRA_TRACK_URI)
                playTrack(id, uri)
                // The service ends here if playTrack found the track in neither the pending queue
                // nor the existing queue and no queue existed before.
                if (queue.isEmpty()) stopAndEnd()
            }
            else -> if (queue.isEmpty()) { stopAndEnd(); return START_NOT_STICKY }
        }

        // This second dispatch runs only once a queue exists; ACTION_PLAY passes through it after
        // its own handling above.
        when (intent.action) {
            ACTION_PLAY -> Unit // handled above
            ACTION_TOGGLE -> toggle()
            ACTION_NEXT -> skip(1)
            ACTION_PREV -> skipPrevious()
            ACTION_STOP -> stopAndEnd()
            ACTION_SHUFFLE -> {
                // A missing extra turns shuffle off, unlike ACTION_PLAY, which keeps the old
                // value.
                shuffle = intent.getBooleanExtra(EXTRA_SHUFFLE, false)
                reshuffleKeepingCurrent()
                publishState()
            }
            ACTION_SEEK -> seekTo(intent.getLongExtra(EXTRA_POSITION, 0L))
            ACTION_REPEAT -> {
                intent.getStringExtra(EXTRA_REPEAT)?.let { name ->
                    RepeatMode.entries.firstOrNull { it.name == name }?.let { repeat = it }
                }
                publishState()
            }
            ACTION_SPEED -> { speed = intent.getFloatExtra(EXTRA_SPEED, speed); applySpeed(); publishState() }
            ACTION_BOOST -> { boost = intent.getIntExtra(EXTRA_BOOST, boost); applyBoost(); publishState() }
            else -> publishState()
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    // ---- queue + playback -------------------------------------------------

    private fun playTrack(id: Long, uri: String?) {
        // A non-empty pending queue from PlayerHub replaces the current one, shuffled with the
        // chosen track moved to the front when shuffle is on; an empty pending queue leaves the
        // existing queue as it is.
        val pending = PlayerHub.pendingQueue
        if (pending.isNotEmpty()) {
            queue = if (shuffle) shuffledQueue(pending, id, uri) else pending
        }
        // Matches on the URI string when one is given, or else on the id; the first hit wins, so
        // duplicates resolve to the earliest entry.
        val found = queue.indexOfFirst { (uri != null && it.uri.toString() == uri) || it.id == id }
        if (found >= 0) index = found
        else {
            // When the queue lacks the track, a one-track queue is built from pending; when
            // pending lacks it too, the method returns without loading anything.
            val only = pending.firstOrNull { (uri != null && it.uri.toString() == uri) || it.id == id } ?: return
            queue = listOf(only); index = 0
        }
        loadCurrent()
    }

    private fun reshuffleKeepingCurrent() {
        // The current track is found again with sameFile, so shuffle on moves it to index 0, and
        // shuffle off puts index back at its place in the unshuffled list, all without reloading
        // it.
        val current = queue.getOrNull(index) ?: return
        // The base order comes from the pending queue when there is one, so turning shuffle off
        // restores that order instead of keeping the shuffled one.
        val base = if (PlayerHub.pendingQueue.isNotEmpty()) PlayerHub.pendingQueue else queue
        queue = if (shuffle) shuffledQueue(base, current.id, current.uri.toString()) else base
        val pos = queue.indexOfFirst { it.sameFile(current) }
        index = if (pos >= 0) pos else 0
    }

    private fun shuffledQueue(base: List<Track>, id: Long, uri: String?): List<Track> {
        val current = base.firstOrNull { (uri != null && it.uri.toString() == uri) || it.id == id }
        // For example, base [A,B,C,D] with current C gives [C] followed by a shuffle of [A,B,D];
        // if no track matches, the whole list is shuffled and nothing is pinned first.
        val rest = base.filter { current == null || !it.sameFile(current) }.shuffled()
        return if (current != null) listOf(current) + rest else rest
    }

    private fun loadCurrent() {
        val track = queue.getOrNull(index) ?: return
        // Cleared first so that position reads, seeks and effects stay off until the new prepared
        // callback; dropping resumeOnFocus stops a later focus regain from restarting the track.
        prepared = false
        resumeOnFocus = false
        // The enhancer is tied to the player's audio session, so it is released before the reset
        // and rebuilt in the prepared listener.
        releaseBoost()
        // reset returns the player to the idle state that setDataSource needs; if it throws,
        // loading still goes ahead.
        try { player.reset() } catch (_: Throwable) {}
        player.setAudioAttributes(audioAttrs)
        val ok = runCatching {
            player.setDataSource(this, track.uri)
            // The state is published with playing false and the track's stored duration before
            // prepareAsync, so the UI and notification show the new track while it prepares.
            PlayerHub.state.value = PlayerHub.state.value.copy(
                track = track, playing = false, positionMs = 0L, durationMs = track.durationMs,
                shuffle = shuffle, repeat = repeat, speed = speed, boost = boost
            )
            startInForeground()
            player.prepareAsync()
        }.isSuccess
        if (!ok) {
            // A track that fails to load is skipped; once every track in the queue has failed in a
            // row (a queue of one at once), the service ends.
            if (++failedLoads >= queue.size) stopAndEnd() else skip(1)
            failedLoads = 0
        }
    }

    private fun startPlayback() {
        // If focus is denied, the player stays prepared but silent and no tick starts; a later
        // play request goes through resume.
        if (!requestFocus()) return
        player.start()
        resumeOnFocus = false
        // Removing before posting keeps a single tick loop even if playback is started twice.
        handler.removeCallbacks(tick)
        handler.post(tick)
        publishState(playing = true)
    }

    private fun resume() {
        val track = queue.getOrNull(index) ?: return
        // A player that is not prepared (after an error, a stop or a failed load) is loaded again
        // from scratch, and playback then starts from the prepared listener.
        if (!prepared) { loadCurrent(); return }
        if (!requestFocus()) return
        // applyBoost rebuilds the enhancer on each call, and applySpeed sets the params again
        // before start.
        applySpeed(); applyBoost()
        player.start()
        resumeOnFocus = false
        handler.removeCallbacks(tick)
        handler.post(tick)
        PlayerHub.state.value = PlayerHub.state.value.copy(track = track, playing = true)
        publishState(playing = true)
    }

    private fun pause(permanent: Boolean) {
        // isPlaying is read only on a prepared player, and any exception counts as not playing.
        val wasPlaying = prepared && runCatching { player.isPlaying }.getOrDefault(false)
        if (wasPlaying) player.pause()
        // A permanent pause clears resumeOnFocus; a transient one sets it only over playback that was
        // running (or that an earlier transient loss stopped), so regaining focus restarts no pause
        // of the user's.
        resumeOnFocus = !permanent && (wasPlaying || resumeOnFocus)
        handler.removeCallbacks(tick)
        publishState(playing = false)
    }

    private fun toggle() {
        val playing = prepared && runCatching { player.isPlaying }.getOrDefault(false)
        if (playing) pause(permanent = true) else resume()
    }

    private fun skip(delta: Int) {
        if (queue.isEmpty()) return
        // With delta 0 under repeat One, the current track restarts in place instead of being
        // reloaded.
        if (repeat == RepeatMode.One && delta == 0) { seekTo(0L); resume(); return }
        val next = index + delta
        when {
            next in queue.indices -> { index = next; loadCurrent() }
            repeat == RepeatMode.All && queue.isNotEmpty() -> {
                // Kotlin's % keeps the sign of the left side, so size is added back. With 5
                // tracks, going from index 0 with delta -1 gives ((-1 % 5) + 5) % 5 = 4, and going
                // from index 4 with delta 1 turns next 5 into 0.
                index = ((next % queue.size) + queue.size) % queue.size; loadCurrent()
            }
            else -> { pause(permanent = true); seekTo(0L) }
        }
    }

    private fun skipPrevious() {
        val pos = runCatching { player.currentPosition.toLong() }.getOrDefault(0L)
        // Past 3000 ms, previous restarts the current track; at 3000 ms or less it steps back, and
        // at the first track that wraps or stops by skip's repeat rules.
        if (pos > 3_000) seekTo(0L) else skip(-1)
    }

    private fun seekTo(pos: Long) {
        if (!prepared) return
        // The duration can be negative when unknown and is then clamped to 0, so the seek lands at
        // 0; a 90000 ms target on a 60000 ms track seeks to 60000.
        val dur = runCatching { player.duration.toLong() }.getOrDefault(0L).coerceAtLeast(0L)
        player.seekTo(pos.coerceIn(0, dur).toInt())
        publishState()
    }

    private fun onSongEnded() {
        when (repeat) {
            // Repeat One reuses the prepared player without loading it again.
            RepeatMode.One -> { seekTo(0L); startPlayback() }
            RepeatMode.All -> skip(1)
            // With repeat Off, the end of the last track ends the service instead of wrapping.
            RepeatMode.Off -> if (index < queue.lastIndex) skip(1) else stopAndEnd()
        }
    }

    private fun stopAndEnd() {
        handler.removeCallbacks(tick)
        runCatching { player.stop() }
        prepared = false
        releaseBoost()
        abandonFocus()
        // Clearing both caches makes the next start re-bind metadata and re-post the notification,
        // even for the same track.
        lastNotifyKey = null
        lastMetaKey = null
        // Only the modes carry over; track, position and playing go back to PlayerState's
        // defaults.
        PlayerHub.state.value = PlayerState(shuffle = shuffle, repeat = repeat, speed = speed, boost = boost)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    // Converts the boost factor into a LoudnessEnhancer gain in millibels.
    private fun applyBoost() {
        // Any earlier enhancer is released first, so this call also turns boost off. The gain is
        // 20·log10(boost) dB in hundredths: boost 2 gives 20 × 0.30103 × 100 ≈ 602 mB, and boost 4
        // gives about 1204 mB.
        releaseBoost()
        if (!prepared || boost <= 1) return
        val sessionId = runCatching { player.audioSessionId }.getOrDefault(0)
        // Without a session id from the player, no effect is created.
        if (sessionId == 0) return
        val millibels = (20.0 * log10(boost.toDouble()) * 100.0).toInt()
        // If the effect cannot be created, enhancer stays null and playback goes on without boost.
        enhancer = runCatching { LoudnessEnhancer(sessionId).apply { setTargetGain(millibels); enabled = true } }.getOrNull()
    }

    private fun releaseBoost() { runCatching { enhancer?.release() }; enhancer = null }

    private fun applySpeed() {
        if (!prepared) return
        val wasPlaying = runCatching { player.isPlaying }.getOrDefault(false)
        // Speed is clamped to 0.25–3×, and pitch is held at 1 so that a speed change does not
        // shift the pitch.
        runCatching { player.playbackParams = PlaybackParams().setSpeed(speed.coerceIn(0.25f, 3f)).setPitch(1f) }
        // Setting playback params can leave the player running, so a player that was paused before
        // is paused again; changing speed while paused starts no audio.
        if (!wasPlaying && runCatching { player.isPlaying }.getOrDefault(false)) runCatching { player.pause() }
    }

    // ---- audio focus ------------------------------------------------------

    private fun requestFocus(): Boolean {
        // A new request is built on every call and replaces focusRequest, which abandonFocus later
        // hands back.
        val req = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttrs).setOnAudioFocusChangeListener(this).build()
        focusRequest = req
        return audioManager.requestAudioFocus(req) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    private fun abandonFocus() { focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }; focusRequest = null }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Resumes only when a transient loss paused running playback, because a user pause
            // leaves resumeOnFocus false.
            AudioManager.AUDIOFOCUS_GAIN -> if (resumeOnFocus) resume()
            AudioManager.AUDIOFOCUS_LOSS -> pause(permanent = true)
            // Ducking losses are handled as full transient pauses, not by lowering the volume.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> pause(permanent = false)
        }
    }

    // ---- notification + media session ------------------------------------

    private fun startInForeground() = startForeground(
        NOTIFY_ID,
        buildNotification(),
        android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
    )

    /**
     * Reads the live position and duration, falls back to the track's stored duration before
     * preparation, and clamps the position into 0..duration when the duration is known.
     */
    private fun buildNotification(): Notification {
        val track = queue.getOrNull(index)
        val playing = prepared && runCatching { player.isPlaying }.getOrDefault(false)
        val rawPosition = if (prepared) {
            runCatching { player.currentPosition.toLong() }.getOrDefault(0L)
        } else 0L
        val durationMs = (
            if (prepared) runCatching { player.duration.toLong() }.getOrDefault(track?.durationMs ?: 0L)
            else (track?.durationMs ?: 0L)
            ).coerceAtLeast(0L)
        val positionMs = if (durationMs > 0L) rawPosition.coerceIn(0L, durationMs) else rawPosition.coerceAtLeast(0L)
        // Tapping the notification opens MainActivity.
        val pending = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return Notification.Builder(this, CHANNEL_ID).run {
            setSmallIcon(R.drawable.ic_stat_music)
            setContentTitle(track?.title ?: "MUSICPLAYER")
            setContentText(track?.artistLabel ?: "Nothing playing")
            setContentIntent(pending)
            setCategory(Notification.CATEGORY_TRANSPORT)
            // The notification is private on the lock screen, where the public version below is
            // shown instead, so that version carries its own title and controls.
            setVisibility(Notification.VISIBILITY_PRIVATE)
            setPublicVersion(buildLockScreenNotification(track, playing, positionMs, durationMs, pending))
            setShowWhen(false)

            // Progress bar, re-posted about once a second via refreshNotification.
            setProgress(progressMax(durationMs), progressNow(positionMs, durationMs), false)

            setCustomContentView(mediaRemoteViews(R.layout.notification_media_compact, track, positionMs, durationMs, false))
            setCustomBigContentView(mediaRemoteViews(R.layout.notification_media_expanded, track, positionMs, durationMs, true))

            // Compact-view indexes 0, 1 and 2 refer to the actions in the order they are added
            // below: previous, toggle and next.
            setStyle(
                Notification.DecoratedMediaCustomViewStyle()
                    .setMediaSession(session.sessionToken)
                    .setShowActionsInCompactView(0, 1, 2)
            )

            addAction(notificationAction(ACTION_PREV, android.R.drawable.ic_media_previous, "Previous"))
            addAction(
                notificationAction(
                    ACTION_TOGGLE,
                    if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                    if (playing) "Pause" else "Play"
                )
            )
            addAction(notificationAction(ACTION_NEXT, android.R.drawable.ic_media_next, "Next"))
            // The notification is ongoing only while playing, so a paused one can be swiped away.
            setOngoing(playing)
            setOnlyAlertOnce(true)
            build()
        }
    }

    /**
     * Fills one of the two layouts; only the expanded one carries the elapsed and total time text.
     */
    private fun mediaRemoteViews(
        layoutId: Int,
        track: Track?,
        positionMs: Long,
        durationMs: Long,
        expanded: Boolean
    ): RemoteViews {
        return RemoteViews(packageName, layoutId).apply {
            setTextViewText(R.id.notif_title, track?.title ?: "MUSICPLAYER")
            setTextViewText(R.id.notif_artist, track?.artistLabel ?: "Nothing playing")
            setProgressBar(
                R.id.notif_progress,
                progressMax(durationMs),
                progressNow(positionMs, durationMs),
                false
            )

            if (expanded) {
                setTextViewText(R.id.notif_elapsed, formatDuration(positionMs))
                setTextViewText(R.id.notif_duration, formatDuration(durationMs))
            }
        }
    }

    /**
     * Same text, progress and controls as the main notification, but without the custom views or
     * the media style.
     */
    private fun buildLockScreenNotification(
        track: Track?,
        playing: Boolean,
        positionMs: Long,
        durationMs: Long,
        pending: PendingIntent
    ): Notification = Notification.Builder(this, CHANNEL_ID).run {
        setSmallIcon(R.drawable.ic_stat_music)
        setContentTitle(track?.title ?: "MUSICPLAYER")
        setContentText(track?.artistLabel ?: "Nothing playing")
        setContentIntent(pending)
        setCategory(Notification.CATEGORY_TRANSPORT)
        setVisibility(Notification.VISIBILITY_PUBLIC)
        setShowWhen(false)
        setProgress(progressMax(durationMs), progressNow(positionMs, durationMs), false)
        addAction(notificationAction(ACTION_PREV, android.R.drawable.ic_media_previous, "Previous"))
        addAction(
            notificationAction(
                ACTION_TOGGLE,
                if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                if (playing) "Pause" else "Play"
            )
        )
        addAction(notificationAction(ACTION_NEXT, android.R.drawable.ic_media_next, "Next"))
        setOngoing(playing)
        setOnlyAlertOnce(true)
        build()
    }

    /**
     * getForegroundService sends the action back to onStartCommand and can start the service when
     * it is not running; the request code comes from the action string.
     */
    private fun notificationAction(action: String, icon: Int, title: String): Notification.Action {
        val pending = PendingIntent.getForegroundService(
            this,
            action.hashCode(),
            Intent(this, PlaybackService::class.java).setAction(action),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        return Notification.Action.Builder(
            Icon.createWithResource(this, icon),
            title,
            pending
        ).build()
    }

    /**
     * Progress is in whole seconds, with a floor of 1 so the bar has a valid max: 0 ms gives 1,
     * and 185000 ms gives 185.
     */
    private fun progressMax(durationMs: Long): Int = (durationMs / 1000L).toInt().coerceAtLeast(1)

    private fun progressNow(positionMs: Long, durationMs: Long): Int {
        val max = progressMax(durationMs)
        // An unknown duration shows an empty bar; otherwise 61500 ms of 185000 reads as 61 of 185.
        if (durationMs <= 0L) return 0
        return (positionMs / 1000L).toInt().coerceIn(0, max)
    }

    private fun createChannel() {
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Now playing", NotificationManager.IMPORTANCE_LOW).apply {
                description = "Play, pause, skip, and progress while MUSICPLAYER is playing"
                setShowBadge(false)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                setSound(null, null)
            }
        )
    }

    private fun publishState(playing: Boolean? = null) {
        val track = queue.getOrNull(index)
        // An explicit playing value from the caller wins over reading the player.
        val isPlaying = playing ?: (prepared && player.isPlaying)
        val position = if (prepared) runCatching { player.currentPosition.toLong() }.getOrDefault(0L) else 0L
        val duration = if (prepared) runCatching { player.duration.toLong() }.getOrDefault(track?.durationMs ?: 0L) else (track?.durationMs ?: 0L)
        // A non-positive player duration counts as unknown and falls back to the track's stored
        // duration.
        val safeDuration = duration.takeIf { it > 0 } ?: (track?.durationMs ?: 0L)
        PlayerHub.state.value = PlayerState(track, isPlaying, position, safeDuration, shuffle, repeat, speed, boost)
        // Reads durationMs back from the state just written, which equals safeDuration.
        updateSession(isPlaying, position, PlayerHub.state.value.durationMs)
        refreshNotification(isPlaying)
    }

    /**
     * Re-post the playback notification only when content meaningfully changes.
     * Without this, publishState() (which runs ~4x/s during playback) would rebuild
     * the notification and re-create every RemoteViews on every tick, needlessly
     * churning the shade. The seconds-bucketed position keeps the progress bar
     * advancing about once a second.
     */
    private fun refreshNotification(playing: Boolean) {
        val track = queue.getOrNull(index)
        val positionMs = if (prepared) runCatching { player.currentPosition.toLong() }.getOrDefault(0L) else 0L
        // Positions are bucketed into seconds. At a 250 ms tick, readings of 12000, 12250, 12500
        // and 12750 share one key, so the notification is re-posted about once a second, plus once
        // on each change of track or play state.
        val key = "${track?.uri}|$playing|${positionMs / 1_000L}"
        if (key == lastNotifyKey) return
        lastNotifyKey = key
        // startInForeground re-posts under the same notification id and keeps the service in the
        // foreground.
        startInForeground()
    }

    private fun updateSession(playing: Boolean, position: Long, durationMs: Long) {
        val safeDuration = durationMs.coerceAtLeast(0L)
        // The position is clamped into the duration when the duration is known, so controllers
        // never get a position past the end.
        val safePosition = if (safeDuration > 0L) position.coerceIn(0L, safeDuration) else position.coerceAtLeast(0L)

        val actions = PlaybackState.ACTION_PLAY or PlaybackState.ACTION_PAUSE or PlaybackState.ACTION_PLAY_PAUSE or
            PlaybackState.ACTION_STOP or PlaybackState.ACTION_SKIP_TO_NEXT or PlaybackState.ACTION_SKIP_TO_PREVIOUS or
            PlaybackState.ACTION_SEEK_TO

        // Speed 0 while paused tells controllers not to advance the position from the update time;
        // elapsedRealtime is the timestamp they extrapolate from while playing.
        session.setPlaybackState(
            PlaybackState.Builder()
                .setActions(actions)
                .setState(
                    if (playing) PlaybackState.STATE_PLAYING else PlaybackState.STATE_PAUSED,
                    safePosition,
                    if (playing) speed else 0f,
                    SystemClock.elapsedRealtime()
                )
                .setBufferedPosition(safeDuration)
                .build()
        )

        // Re-bind metadata only when the track or duration actually changes,
        // not on every position tick.
        val track = queue.getOrNull(index) ?: return
        // The title is part of the key, so a track renamed under the same URI and duration still
        // re-binds.
        val metaKey = "${track.uri}|$safeDuration|${track.title}"
        if (metaKey == lastMetaKey) return
        lastMetaKey = metaKey
        session.setMetadata(
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, track.title)
                .putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, track.title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, track.artistLabel)
                .putString(MediaMetadata.METADATA_KEY_ALBUM, track.albumLabel)
                .putString(MediaMetadata.METADATA_KEY_MEDIA_ID, track.uri.toString())
                .putLong(MediaMetadata.METADATA_KEY_DURATION, safeDuration)
                .build()
        )
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        // Wrapped because unregisterReceiver throws if the receiver is not registered.
        runCatching { unregisterReceiver(becomingNoisy) }
        releaseBoost()
        abandonFocus()
        session.isActive = false
        session.release()
        player.release()
        // Published so observers see no track once the service is gone, with the modes kept for
        // the next start.
        PlayerHub.state.value = PlayerState(shuffle = shuffle, repeat = repeat, speed = speed, boost = boost)
        super.onDestroy()
    }

    /**
     * Initialized when the service object is constructed, before the system calls onCreate, so
     * onCreate and every focus request see the built value.
     */
    private val audioAttrs = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()

    companion object {
        const val ACTION_PLAY = "app.musicplayer.PLAY"
        const val ACTION_TOGGLE = "app.musicplayer.TOGGLE"
        const val ACTION_NEXT = "app.musicplayer.NEXT"
        const val ACTION_PREV = "app.musicplayer.PREV"
        const val ACTION_STOP = "app.musicplayer.STOP"
        const val ACTION_SHUFFLE = "app.musicplayer.SHUFFLE"
        const val ACTION_SEEK = "app.musicplayer.SEEK"
        const val ACTION_REPEAT = "app.musicplayer.REPEAT"
        const val ACTION_SPEED = "app.musicplayer.SPEED"
        const val ACTION_BOOST = "app.musicplayer.BOOST"
        const val EXTRA_TRACK_ID = "track_id"
        const val EXTRA_TRACK_URI = "track_uri"
        const val EXTRA_SHUFFLE = "shuffle"
        const val EXTRA_POSITION = "position"
        const val EXTRA_REPEAT = "repeat"
        const val EXTRA_SPEED = "speed"
        const val EXTRA_BOOST = "boost"
        // Every repost uses the same id, so it replaces the previous notification instead of
        // adding another.
        private const val CHANNEL_ID = "playback_lock"
        private const val NOTIFY_ID = 1
    }
}
