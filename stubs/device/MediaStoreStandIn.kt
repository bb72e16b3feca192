package device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore.Audio.AudioColumns
import android.provider.MediaStore.MediaColumns

/**
 * Stand-in for a device: the phone's media store. A ContentProvider for MediaStore's `media`
 * authority that keeps the audio and video rows inserted into it (`content://media/<volume>/audio/media`,
 * `…/video/media`) in an in-memory SQLite database, and answers a query on a collection, or on one
 * row (collection/id), by running SQL with the caller's projection, selection, arguments and sort.
 * Register it with `Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)`.
 */
class MediaStoreStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        val columns = listOf(
            MediaColumns.TITLE, MediaColumns.DISPLAY_NAME, MediaColumns.DURATION, MediaColumns.DATE_ADDED,
            MediaColumns.DATE_MODIFIED, MediaColumns.ARTIST, MediaColumns.ALBUM, AudioColumns.IS_MUSIC,
            MediaColumns.RELATIVE_PATH, MediaColumns.SIZE, MediaColumns.MIME_TYPE, MediaColumns.BITRATE,
            MediaColumns.YEAR, AudioColumns.TRACK,
        ).joinToString()
        for (table in listOf("audio", "video")) {
            db.execSQL("CREATE TABLE $table (${MediaColumns._ID} INTEGER PRIMARY KEY, $columns)")
        }
        return true
    }

    // <volume>/<audio|video>/media[/<id>]
    private fun table(uri: Uri) = uri.pathSegments[1]

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor {
        val id = uri.pathSegments.getOrNull(3)
            ?: return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)
        return db.query(
            table(uri),
            projection,
            DatabaseUtils.concatenateWhere("${MediaColumns._ID} = ?", selection),
            arrayOf(id) + selectionArgs.orEmpty(),
            null,
            null,
            sortOrder,
        )
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values))

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("update")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("delete")
}
