/*
 * Converts a SavedPlaylist to and from pretty-printed JSON tagged with a format marker, and
 * derives file-name bases from playlist names. encode writes all seven track fields; decode
 * rejects text without the marker and rebuilds tracks, filling in defaults for missing optional
 * fields.
 */
package app.musicplayer

import android.net.Uri

import org.json.JSONArray
import org.json.JSONObject

private const val PlaylistFormat = "MUSICPLAYER-playlist-v1"

internal fun encode(playlist: SavedPlaylist): String {
    val tracks = JSONArray()
    for (t in playlist.tracks) {
        tracks.put(
            JSONObject()
                .put("id", t.id)
                .put("uri", t.uri.toString())
                .put("title", t.title)
                .put("artist", t.artist)
                .put("album", t.album)
                .put("durationMs", t.durationMs)
                .put("dateAdded", t.dateAdded)
        )
    }
    return JSONObject()
        .put("format", PlaylistFormat)
        .put("name", playlist.name)
        .put("tracks", tracks)
        .toString(2)
}

internal fun decode(text: String): SavedPlaylist {
    val root = JSONObject(text)
    // optString gives an empty string when "format" is missing, so a file with no marker is
    // rejected the same way as one with a different marker.
    if (root.optString("format") != PlaylistFormat)
        throw IllegalArgumentException("This file is not a MUSICPLAYER playlist.")
    val arr = root.getJSONArray("tracks")
    val tracks = buildList(arr.length()) {
        for (i in 0 until arr.length()) {
            val o = arr.getJSONObject(i)
            // "uri" is required and getString throws when it is missing; when "id" is absent, the
            // id is derived from the uri with uriId().
            val uri = Uri.parse(o.getString("uri"))
            add(
                Track(
                    id = o.optLong("id", uri.uriId()),
                    uri = uri,
                    title = o.optString("title").ifBlank { "Untitled" },
                    artist = o.optString("artist"),
                    album = o.optString("album"),
                    durationMs = o.optLong("durationMs"),
                    dateAdded = o.optLong("dateAdded", 0L),
                )
            )
        }
    }
    return SavedPlaylist(name = root.optString("name"), tracks = tracks)
}

/** "A photo album" -> "A_photo_album": the sanitized name with spaces as underscores. */
internal fun fileBase(name: String): String =
    playlistFileName(name).replace(' ', '_')

/** Strips filesystem-unfriendly chars, collapses whitespace and limits the name to 80 chars. */
fun playlistFileName(name: String): String {
    // For example, " my:list.. " trims to "my:list..", becomes "my_list..", and then loses its
    // trailing dots to give "my_list".
    val clean = name.trim().ifEmpty { "Playlist" }
        .replace(Regex("[\\\\/:*?\"<>|]"), "_")
        .replace(Regex("\\s+"), " ")
        .take(80).trim('.', ' ')
    // Trimming dots and spaces can leave nothing, as with "...", so the default name is applied a
    // second time.
    return clean.ifEmpty { "Playlist" }
}
