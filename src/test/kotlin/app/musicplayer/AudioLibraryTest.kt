/*
 * Checks AudioLibrary against audio, video and document rows that are inserted through the content
 * resolver into providers registered before each test. The fill holds one fully described song,
 * songs that should be listed and rows that should not, so every test reads the same library.
 * ShadowMediaMetadataRetriever supplies metadata per URI, which is where walked files and the
 * describe rows get values MediaStore lacks.
 */
package app.musicplayer

import android.content.Context
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_GENRE
import android.media.MediaMetadataRetriever.METADATA_KEY_SAMPLERATE
import android.media.MediaMetadataRetriever.METADATA_KEY_TITLE
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
import android.provider.MediaStore.MediaColumns
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ApplicationProvider
import device.DocumentTreeStandIn
import device.MediaStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioLibraryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val audio = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    private val docs = "com.android.externalstorage.documents"
    private fun tree(docId: String) = DocumentsContract.buildTreeDocumentUri(docs, docId)
    private fun insert(uri: Uri, vararg values: Pair<String, Any?>) = context.contentResolver.insert(uri, contentValuesOf(*values))!!
    /**
     * The defaults give a row AudioLibrary lists: a minute long, marked as music, under Music/.
     * Callers change one value to move the song or make it fail a filter.
     */
    private fun song(title: String, path: String = "Music/", duration: Long = 60_000, music: Int = 1) =
        insert(audio, MediaColumns.TITLE to title, MediaColumns.RELATIVE_PATH to path, MediaColumns.DURATION to duration,
            AudioColumns.IS_MUSIC to music, MediaColumns.DATE_ADDED to 1_700_000_000L)
    /**
     * Keyed by the data source built from this URI, so a retriever later set to the same URI reads
     * the value back.
     */
    private fun metadata(uri: Uri, key: Int, value: String) =
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri), key, value)

    @Before
    fun fillMediaStore() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(DocumentTreeStandIn::class.java, docs)
        // Inserted first, so its URI ends in 1, and filled with every column that describe reads.
        insert(audio, MediaColumns.TITLE to "beta", MediaColumns.ARTIST to "B", MediaColumns.ALBUM to "Best of",
            MediaColumns.DURATION to 200_000L, AudioColumns.IS_MUSIC to 1, MediaColumns.RELATIVE_PATH to "Music/",
            MediaColumns.DATE_ADDED to 1_700_000_000L, MediaColumns.DISPLAY_NAME to "beta.mp3",
            MediaColumns.SIZE to 1_572_864L, MediaColumns.MIME_TYPE to "audio/mpeg", MediaColumns.BITRATE to 320_000,
            MediaColumns.YEAR to 2001, AudioColumns.TRACK to 2003, MediaColumns.DATE_MODIFIED to 1_700_000_000L)
        song("Alpha", path = "Music/Rock/")
        song("podcast", path = "Podcasts/")
        // Zero duration and IS_MUSIC 0 keep these two rows out of every list below.
        song("silence", duration = 0)
        song("ringtone", music = 0)
        insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
            MediaColumns.TITLE to "clip", MediaColumns.DURATION to 5_000L, MediaColumns.RELATIVE_PATH to "Movies/")
    }

    @Test
    fun listsMusicInTitleOrderWithoutEmptyOrNonMusicRows() {
        val tracks = AudioLibrary.load(context, playVideo = false)
        // The podcast under Podcasts/ still counts, while silence, ringtone and the video are
        // dropped.
        assertEquals(listOf("Alpha", "beta", "podcast"), tracks.map { it.title })
        // DATE_ADDED is stored in seconds and the Track holds milliseconds, so 1_700_000_000
        // becomes 1_700_000_000_000.
        assertEquals(Track(1, Uri.withAppendedPath(audio, "1"), "beta", "B", "Best of", 200_000, 1_700_000_000_000), tracks[1])
    }

    @Test
    fun videosAreAddedOnlyWhenAsked() {
        val tracks = AudioLibrary.load(context, playVideo = true)
        // The video is appended after the audio list, with a URI from the video collection.
        assertEquals(listOf("Alpha", "beta", "podcast", "clip"), tracks.map { it.title })
        assertEquals("content://media/external/video/media/1", tracks.last().uri.toString())
    }

    @Test
    fun pickedFolderNarrowsTheListOrIsWalkedWhenMediaStoreHasNothingThere() {
        // The Music tree keeps Alpha from Music/Rock/ as well as beta from Music/, so sub-folders
        // count.
        assertEquals(listOf("Alpha", "beta"), AudioLibrary.load(context, false, tree("primary:Music")).map { it.title })

        // MediaStore has no rows under Downloads, so this tree's document children are walked
        // instead.
        val downloads = tree("primary:Downloads")
        fun child(parent: String, id: String, mime: String) = insert(
            DocumentsContract.buildChildDocumentsUriUsingTree(downloads, parent),
            Document.COLUMN_DOCUMENT_ID to id, Document.COLUMN_MIME_TYPE to mime,
        )
        val bee = child("primary:Downloads", "primary:Downloads/b.mp3", "audio/mpeg")
        child("primary:Downloads", "primary:Downloads/Sub", Document.MIME_TYPE_DIR)
        child("primary:Downloads", "primary:Downloads/notes.txt", "text/plain")
        child("primary:Downloads", "primary:Downloads/clip.mp4", "video/mp4")
        child("primary:Downloads/Sub", "primary:Downloads/Sub/a.ogg", "audio/ogg")
        // This repeats the top-level b.mp3 document id inside Sub, and only one track results.
        child("primary:Downloads/Sub", "primary:Downloads/b.mp3", "audio/mpeg")
        metadata(bee, METADATA_KEY_TITLE, "Bee")
        metadata(bee, METADATA_KEY_DURATION, "1234")

        val walked = AudioLibrary.load(context, false, downloads)
        // Bee takes its title and 1234 ms from metadata. a.ogg has none, so it is named after its
        // file without the extension and kept at 0 ms, unlike zero-length MediaStore rows.
        // notes.txt never shows.
        assertEquals(listOf("Bee" to 1234L, "a" to 0L), walked.map { it.title to it.durationMs })
        assertEquals(bee, walked[0].uri)
        assertEquals(listOf("Bee", "a", "clip"), AudioLibrary.load(context, true, downloads).map { it.title })
    }

    @Test
    fun describeGivesLabelledRowsInOrder() {
        val beta = AudioLibrary.load(context, false)[1]
        // The metadata title differs, yet the Title row keeps MediaStore's beta; genre and sample
        // rate exist only as metadata.
        metadata(beta.uri, METADATA_KEY_TITLE, "Other title")
        metadata(beta.uri, METADATA_KEY_GENRE, "Jazz")
        metadata(beta.uri, METADATA_KEY_SAMPLERATE, "44100")

        val rows = AudioLibrary.describe(context, beta)
        assertEquals(
            listOf("Title", "Artist", "Album", "Duration", "Added", "File name", "Size", "Type", "Folder", "Bitrate",
                "Year", "Track number", "Modified", "Genre", "Sample rate", "URI"),
            rows.map { it.first },
        )
        val values = rows.toMap()
        // 200_000 ms reads 03:20, 1_572_864 bytes over 1_048_576 reads 1.5 MB, 320_000 bit/s reads
        // 320 kbps, track 2003 reads 3, 44100 Hz reads 44.1 kHz, and Music/ loses its slash.
        assertEquals(
            listOf("beta", "03:20", "beta.mp3", "1.5 MB", "Music", "320 kbps", "2001", "3", "Jazz", "44.1 kHz", beta.uri.toString()),
            listOf("Title", "Duration", "File name", "Size", "Folder", "Bitrate", "Year", "Track number", "Genre",
                "Sample rate", "URI").map { values[it] },
        )
    }

    @Test
    fun folderLabelNamesTheTreesFolder() {
        // The volume prefix and trailing slash are dropped. A tree at the volume root has no path
        // left and is labelled This folder.
        assertEquals("Music/Rock", AudioLibrary.folderLabel(tree("primary:Music/Rock/")))
        assertEquals("This folder", AudioLibrary.folderLabel(tree("primary:")))
    }
}
