/*
 * Builds the app's list of playable tracks and a per-track details table from Android storage.
 * load chooses a source: a MediaStore query, optionally narrowed to a folder's relative path, or a
 * recursive document-tree walk that reads each file with MediaMetadataRetriever through fromUri.
 * Both paths produce Track values and drop duplicate URIs. describe merges several sources into
 * ordered label/value rows, and the first non-empty value for a label wins. folderLabel and
 * relativePathFromTree share the tree-URI parsing.
 */
package app.musicplayer

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

import java.text.DateFormat
import java.util.Date

/**
 * Scans device-local library for playable audio and optional video.
 *
 * If a tree URI is given, prefers MediaStore rows whose storage path is under that tree (user
 * picked folder). If nothing matches under that tree, falls back to a recursive SAF walk of the
 * tree.
 */
object AudioLibrary {

    fun load(
        context: Context,
        playVideo: Boolean,
        treeUri: Uri? = null,
    ): List<Track> {
        // Without a tree the MediaStore query runs outside runCatching, so a query failure reaches
        // the caller instead of becoming an empty list.
        if (treeUri == null) {
            return loadMediaStore(context, playVideo, folderPrefix = null)
        }
        // The prefix can be null when the tree document id has no colon, and queryCollection then
        // applies no path filter.
        val prefix = relativePathFromTree(treeUri)
        // A thrown query and a query with zero rows are treated the same and both lead to the tree
        // walk; only a non-empty MediaStore result avoids walking the tree.
        return runCatching { loadMediaStore(context, playVideo, prefix) }
            .getOrDefault(emptyList())
            .takeIf { it.isNotEmpty() }
            ?.distinctBy { it.uri }
            ?: runCatching { walkTree(context, treeUri, playVideo) }
                .getOrDefault(emptyList())
                .distinctBy { it.uri }
    }

    private fun loadMediaStore(
        context: Context,
        playVideo: Boolean,
        folderPrefix: String?,
    ): List<Track> {
        val out = mutableListOf<Track>()
        // VOLUME_EXTERNAL covers the shared external volumes, so audio and video rows come from
        // the same storage as the tree URIs that users pick.
        val audioUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        out += queryCollection(
            context,
            audioUri,
            "is_music != 0",
            null,
            isAudio = true,
            folderPrefix = folderPrefix,
        )
        if (playVideo) {
            // A failing video query is swallowed here, so any audio rows already collected are
            // still returned.
            runCatching {
                val videoUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                out += queryCollection(
                    context,
                    videoUri,
                    null,
                    null,
                    isAudio = false,
                    folderPrefix = folderPrefix,
                )
            }
        }
        // Audio and video collections have different base URIs, so this mainly removes repeats
        // within one collection.
        return out.distinctBy { it.uri }
    }

    private fun queryCollection(
        context: Context,
        collection: Uri,
        baseSelection: String?,
        baseArgs: Array<String>?,
        isAudio: Boolean,
        folderPrefix: String?,
    ): List<Track> {
        val projection =
            buildList {
                add(MediaStore.MediaColumns._ID)
                add(MediaStore.MediaColumns.TITLE)
                add(MediaStore.MediaColumns.DISPLAY_NAME)
                add(MediaStore.MediaColumns.DURATION)
                add(MediaStore.MediaColumns.DATE_ADDED)
                // Artist and album are requested only for audio; for video, getColumnIndex below
                // returns -1 and both fields become empty strings.
                if (isAudio) {
                    add(MediaStore.Audio.Media.ARTIST)
                    add(MediaStore.Audio.Media.ALBUM)
                }
            }.toTypedArray()

        // Spaces and leading or trailing slashes are removed, so "/Music/Rock/" and "Music/Rock"
        // give the same filter.
        val prefixNorm =
            folderPrefix?.trim()?.trim('/')?.takeIf { it.isNotEmpty() }

        val pathClause: String?
        val pathArgs: Array<String>
        if (prefixNorm != null) {
            // RELATIVE_PATH values end with a slash, so the three forms cover the folder itself
            // with and without the slash and, through LIKE, all its subfolders. Example: prefix
            // "Music/Rock" gives "Music/Rock/", "Music/Rock" and "Music/Rock/%".
            pathClause =
                "(${MediaStore.MediaColumns.RELATIVE_PATH} = ? OR " +
                    "${MediaStore.MediaColumns.RELATIVE_PATH} = ? OR " +
                    "${MediaStore.MediaColumns.RELATIVE_PATH} LIKE ?)"
            pathArgs =
                arrayOf(
                    "$prefixNorm/",
                    prefixNorm,
                    "$prefixNorm/%",
                )
        } else {
            pathClause = null
            pathArgs = emptyArray()
        }

        // For audio this produces "is_music != 0 AND (...)"; for video with no prefix both parts
        // are missing, and the selection becomes null so every row matches.
        val selection =
            listOfNotNull(baseSelection, pathClause).joinToString(" AND ").ifBlank { null }

        // Argument order must follow the order of the "?" placeholders: base arguments first, then
        // the three path values. An empty array becomes null.
        val args = (baseArgs?.asList().orEmpty() + pathArgs.toList()).toTypedArray()
            .takeIf { it.isNotEmpty() }

        val sort = "${MediaStore.MediaColumns.TITLE} COLLATE NOCASE ASC"
        val list = mutableListOf<Track>()
        context.contentResolver.query(collection, projection, selection, args, sort)?.use { c ->
            val idCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val titleCol = c.getColumnIndex(MediaStore.MediaColumns.TITLE)
            val nameCol = c.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
            val artistCol = c.getColumnIndex(MediaStore.Audio.Media.ARTIST)
            val albumCol = c.getColumnIndex(MediaStore.Audio.Media.ALBUM)
            val durCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)
            val addedCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
            while (c.moveToNext()) {
                val duration = c.getLong(durCol)
                // Rows without a positive duration are skipped, so MediaStore results never
                // contain zero-length tracks.
                if (duration <= 0L) continue
                val id = c.getLong(idCol)
                val name =
                    if (nameCol >= 0) c.getString(nameCol)?.trim().orEmpty() else ""
                val titleRaw = if (titleCol >= 0) c.getString(titleCol)?.trim().orEmpty() else ""
                // The title falls back to the display name without its extension, for example
                // "song.mp3" becomes "song". If both are blank, the title becomes "Untitled".
                var title = titleRaw.ifBlank { name.substringBeforeLast('.').trim() }
                if (title.isBlank()) title = "Untitled"
                val uri = ContentUris.withAppendedId(collection, id)
                val artist =
                    if (artistCol >= 0) c.getString(artistCol)?.trim().orEmpty() else ""
                val album =
                    if (albumCol >= 0) c.getString(albumCol)?.trim().orEmpty() else ""
                // MediaStore stores DATE_ADDED in seconds; multiplying by 1000 gives milliseconds,
                // the same unit as System.currentTimeMillis in fromUri.
                val added = c.getLong(addedCol) * 1000L
                list +=
                    Track(
                        id = id,
                        uri = uri,
                        title = title,
                        artist = artist,
                        album = album,
                        durationMs = duration,
                        dateAdded = added,
                    )
            }
        }
        return list
    }

    /** Best-effort MediaStore relative_path prefix from SAF tree (primary:Folder/Sub → Folder/Sub). */
    private fun relativePathFromTree(treeUri: Uri): String? {
        // The return null inside the runCatching block leaves the whole function. Example:
        // "primary:Music/Rock/" becomes "Music/Rock", while "primary:" leaves an empty path and
        // gives null.
        return runCatching {
            val docId = DocumentsContract.getTreeDocumentId(treeUri)
            val colon = docId.indexOf(':')
            if (colon < 0) return null
            val path = docId.substring(colon + 1)
            path.trim().trim('/').takeIf { it.isNotEmpty() }
        }.getOrNull()
    }

    private fun walkTree(context: Context, treeUri: Uri, includeVideo: Boolean): List<Track> {
        // A URI that is not a document tree throws here and produces an empty list instead of an
        // error.
        val docId = runCatching { DocumentsContract.getTreeDocumentId(treeUri) }.getOrNull()
            ?: return emptyList()
        val out = mutableListOf<Track>()
        walk(treeUri, context, includeVideo, out, docId)
        return out
    }

    /**
     * Depth-first recursion that appends matching files to the shared out list. Each directory
     * needs its own child query, and nesting depth is limited only by the call stack.
     */
    private fun walk(
        treeUri: Uri,
        context: Context,
        includeVideo: Boolean,
        out: MutableList<Track>,
        parentDocId: String,
    ) {
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentDocId)
        val projection = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
        )
        context.contentResolver.query(childrenUri, projection, null, null, null)?.use { c ->
            val idCol = c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
            val mimeCol = c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_MIME_TYPE)
            while (c.moveToNext()) {
                // Children with no document id are skipped, and a missing MIME type becomes "",
                // which fails both filters below.
                val childId = c.getString(idCol) ?: continue
                val mime = c.getString(mimeCol) ?: ""
                if (mime == DocumentsContract.Document.MIME_TYPE_DIR) {
                    walk(treeUri, context, includeVideo, out, childId)
                    continue
                }
                // Audio files are always kept; video files are kept only when includeVideo is set.
                if (!mime.startsWith("audio/") && !(includeVideo && mime.startsWith("video/"))) continue
                val docUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, childId)
                fromUri(context, docUri)?.let { out.add(it) }
            }
        }
    }

    /**
     * Any RuntimeException from an unreadable or unsupported file produces null. The retriever is
     * released in every case, and a failing release is ignored. Unlike the MediaStore path, a file
     * with no duration metadata is kept with durationMs 0. dateAdded records the time of the scan,
     * not the file's date.
     */
    fun fromUri(context: Context, uri: Uri): Track? {
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(context, uri)
            val title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)?.trim().orEmpty()
                .ifBlank { fileName(uri) }
            val artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)?.trim().orEmpty()
            val album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)?.trim().orEmpty()
            val durStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val duration = durStr?.toLongOrNull() ?: 0L
            Track(
                id = uri.uriId(),
                uri = uri,
                title = title,
                artist = artist,
                album = album,
                durationMs = duration,
                dateAdded = System.currentTimeMillis(),
            )
        } catch (_: RuntimeException) {
            null
        } finally {
            runCatching { mmr.release() }
        }
    }

    fun describe(context: Context, track: Track): List<Pair<String, String>> {
        // LinkedHashMap keeps the insertion order, and putIfAbsent lets the first non-empty value
        // for a label win. The Track fields therefore take priority, then the content-resolver
        // columns, then the retriever metadata, and the URI comes last.
        val rows = LinkedHashMap<String, String>()
        fun add(label: String, value: String?) {
            val v = value?.trim().orEmpty()
            if (v.isNotEmpty()) rows.putIfAbsent(label, v)
        }

        add("Title", track.title)
        add("Artist", track.artistLabel)
        add("Album", track.albumLabel)
        if (track.durationMs > 0) add("Duration", formatDuration(track.durationMs))
        if (track.dateAdded > 0L) {
            add(
                "Added",
                DateFormat.getDateTimeInstance(
                    DateFormat.MEDIUM,
                    DateFormat.SHORT,
                ).format(Date(track.dateAdded)),
            )
        }

        // Returns null for a missing column, a SQL NULL or a blank value, so callers can chain
        // alternative columns with ?: before passing the result to add.
        fun ColumnString(c: Cursor, column: String): String? {
            val idx = c.getColumnIndex(column)
            if (idx < 0 || c.isNull(idx)) return null
            return c.getString(idx)?.trim()?.takeIf { it.isNotEmpty() }
        }

        runCatching {
            // A null projection requests every column, because document providers and MediaStore
            // expose different column sets. Each column is looked up by name and skipped when
            // absent.
            context.contentResolver.query(track.uri, null, null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    add("File name", ColumnString(c, OpenableColumns.DISPLAY_NAME)
                        ?: ColumnString(c, MediaStore.MediaColumns.DISPLAY_NAME))

                    val sizeText = ColumnString(c, OpenableColumns.SIZE)
                        ?: ColumnString(c, MediaStore.MediaColumns.SIZE)
                    sizeText?.toLongOrNull()?.takeIf { it > 0L }?.let { add("Size", formatBytes(it)) }

                    add("Type", ColumnString(c, MediaStore.MediaColumns.MIME_TYPE))
                    val relativePath = ColumnString(c, MediaStore.MediaColumns.RELATIVE_PATH)
                    add("Folder", relativePath?.trimEnd('/'))

                    // The bitrate is divided by 1000 using integer division, so 320000 becomes
                    // "320 kbps" and 128999 becomes "128 kbps".
                    ColumnString(c, MediaStore.MediaColumns.BITRATE)?.toIntOrNull()
                        ?.takeIf { it > 0 }
                        ?.let { add("Bitrate", "${it / 1000} kbps") }

                    ColumnString(c, MediaStore.MediaColumns.YEAR)?.let { if (it != "0") add("Year", it) }

                    ColumnString(c, MediaStore.Audio.AudioColumns.TRACK)?.toIntOrNull()
                        ?.takeIf { it > 0 }
                        ?.let { add("Track number", (it % 1000).toString()) } // codes are often disc*1000+track

                    // DATE_MODIFIED is stored in seconds and is scaled to milliseconds for Date.
                    ColumnString(c, MediaStore.MediaColumns.DATE_MODIFIED)?.toLongOrNull()
                        ?.takeIf { it > 0L }
                        ?.let {
                            add(
                                "Modified",
                                DateFormat.getDateTimeInstance(
                                    DateFormat.MEDIUM,
                                    DateFormat.SHORT,
                                ).format(Date(it * 1000L)),
                            )
                        }
                }
            }
        }

        val mmr = MediaMetadataRetriever()
        // If setDataSource throws, all retriever fields are skipped, but the cursor rows added
        // above are kept. Title, Artist and Album here only fill labels that are still empty.
        runCatching {
            mmr.setDataSource(context, track.uri)
            add("Title", mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE))
            add("Artist", mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST))
            add("Album", mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM))
            add("Genre", mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE))
            add("Type", mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE))
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toIntOrNull()
                ?.takeIf { it > 0 }
                ?.let { add("Bitrate", "${it / 1000} kbps") }
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                ?.takeIf { it > 0L }
                ?.let { add("Duration", formatDuration(it)) }
            // The sample-rate and bits-per-sample keys exist only from API 31 (Android S) onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE)?.toIntOrNull()
                    ?.takeIf { it > 0 }
                    ?.let { add("Sample rate", formatSampleRate(it)) }
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITS_PER_SAMPLE)?.toIntOrNull()
                    ?.takeIf { it > 0 }
                    ?.let { add("Bits per sample", it.toString()) }
            }
        }
        // The retriever is released outside the metadata block, so it is also released after a
        // failed setDataSource.
        runCatching { mmr.release() }

        add("URI", track.uri.toString())
        return rows.map { (label, value) -> label to value }
    }

    private fun fileName(uri: Uri): String {
        val raw = uri.lastPathSegment ?: return "Audio file"
        // Example: a last segment of "primary:Music/song.mp3" gives "song". A blank result falls
        // back to the generic label.
        val tail = raw.substringAfterLast('/').substringBeforeLast('.')
        return tail.ifBlank { "Audio file" }
    }

    /**
     * The 1024-based thresholds give 1023 as "1023 B" and 1536 as "1.5 KB". String.format uses the
     * default locale, so the decimal separator can vary.
     */
    private fun formatBytes(bytes: Long): String = when {
        bytes < 1024L -> "$bytes B"
        bytes < 1024L * 1024L -> String.format("%.1f KB", bytes / 1024.0)
        else -> String.format("%.1f MB", bytes / (1024.0 * 1024.0))
    }

    private fun formatSampleRate(hz: Int): String =
        if (hz % 1000 == 0) "${hz / 1000} kHz" else String.format("%.1f kHz", hz / 1000.0)

    /** Human-readable label for a user-chosen tree URI. */
    fun folderLabel(treeUri: Uri): String {
        val fromDoc = relativePathFromTree(treeUri)
        if (!fromDoc.isNullOrBlank()) return fromDoc.trimEnd('/')
        // When the document id gives no path, for example a volume root such as "primary:", the
        // text after the last colon is used. An empty result falls back to "This folder".
        val seg = treeUri.lastPathSegment?.substringAfterLast(':')?.replace("%2F", "/")?.trim('/')
        return seg?.takeIf { it.isNotBlank() } ?: "This folder"
    }
}
