package app.musicplayer

import android.net.Uri

/** A single playable item. */
data class Track(
    val id: Long,
    val uri: Uri,
    val title: String,
    val artist: String,
    val album: String,
    val durationMs: Long,
    val dateAdded: Long,
) {
    /**
     * Blank values and the literal "<unknown>", in any case, both show the fallback label.
     */
    val artistLabel: String get() = artist.takeUnless { it.isBlank() || it.equals("<unknown>", ignoreCase = true) } ?: "Unknown artist"
    val albumLabel: String get() = album.takeUnless { it.isBlank() || it.equals("<unknown>", ignoreCase = true) } ?: "Unknown album"

    /** Same underlying file (URI), regardless of id. */
    fun sameFile(other: Track) = uri == other.uri
}

/** A track's id from its uri: a MediaStore row's trailing number, else a hash of the whole uri. */
fun Uri.uriId(): Long = lastPathSegment?.toLongOrNull() ?: toString().hashCode().toLong()
