package app.musicplayer

/** A named playlist and its tracks. */
data class SavedPlaylist(
    val name: String,
    val tracks: List<Track>,
)
