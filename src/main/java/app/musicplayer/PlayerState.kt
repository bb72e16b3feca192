package app.musicplayer

/** Snapshot the UI observes. */
data class PlayerState(
    val track: Track? = null,
    val playing: Boolean = false,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val shuffle: Boolean = false,
    val repeat: RepeatMode = RepeatMode.All,
    /** Playback speed, 1.0 = normal. */
    val speed: Float = 1f,
    /** Volume boost level, 1 = normal. */
    val boost: Int = 1,
)
