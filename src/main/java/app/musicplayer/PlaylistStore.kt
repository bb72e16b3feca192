package app.musicplayer

import android.content.Context

import java.io.File

/**
 * Persists playlists as JSON files.
 *  - filesDir/playlists/<Name>.json : named playlists.
 *  - filesDir/current_playlist.json : the playlist that's loaded right now.
 */
class PlaylistStore(context: Context) {

    private val dir = File(context.filesDir, "playlists").apply { mkdirs() }
    private val currentFile = File(context.filesDir, "current_playlist.json")

    /** Display names of all saved named playlists, sorted case-insensitively. */
    fun listSaved(): List<String> =
        dir.listFiles(PlaylistFileFilter())
            ?.map { displayName(it) }
            ?.sortedWith(String.CASE_INSENSITIVE_ORDER)
            ?: emptyList()

    /** Delete a saved named playlist by its name. */
    fun deleteNamed(name: String) {
        fileFor(name).delete()
    }

    /**
     * Display name for a playlist file: the "name" field stored inside the JSON,
     * falling back to the file name without extension (spaces instead of underscores)
     * when the file can't be read or decoded.
     */
    private fun displayName(file: File): String =
        runCatching { decode(file.readText()).name }.getOrNull()
            ?: file.name.substringBeforeLast(".").replace('_', ' ')

    /**
     * The requested name replaces the stored name field. Throws if the file is missing or is not a
     * valid playlist.
     */
    fun loadNamed(name: String): SavedPlaylist = decode(fileFor(name).readText()).copy(name = name)

    fun saveNamed(playlist: SavedPlaylist) {
        fileFor(playlist.name).writeText(encode(playlist))
        // Saving a named playlist also makes it the current one.
        saveCurrent(playlist)
    }

    fun saveCurrent(playlist: SavedPlaylist) {
        currentFile.writeText(encode(playlist))
    }

    /**
     * A missing or undecodable file yields an empty, unnamed playlist rather than an error.
     */
    fun loadCurrent(): SavedPlaylist =
        if (currentFile.isFile) runCatching { decode(currentFile.readText()) }
            .getOrDefault(SavedPlaylist("", emptyList()))
        else SavedPlaylist("", emptyList())

    /**
     * Names that sanitize alike share one file, e.g. "a/b" and "a_b" both map to a_b.json.
     */
    private fun fileFor(name: String) =
        File(dir, "${fileBase(name)}.json")

    companion object {
        /** A saved named playlist: a plain file ending in .json. */
        @JvmStatic
        fun isSavedFile(f: File): Boolean = f.isFile && f.name.endsWith(".json")
    }
}
