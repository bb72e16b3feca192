package app.musicplayer

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State and actions of every screen: the three track lists (Playlist, Play These, Dir), the
 * search, the settings, and the commands that go to [PlaybackService].
 */
class PlayerViewModel(private val app: Application) : AndroidViewModel(app) {

    private val store = PlaylistStore(app)
    private val prefs = app.getSharedPreferences("player", Context.MODE_PRIVATE)
    private val current = store.loadCurrent()
    private var playlist = current.tracks
    private var playThese: List<Track> = emptyList()
    private var sort = TrackSort.TitleAz
    private var speed = PlayerHub.state.value.speed
    private var dirFolder: Uri? = null

    private val _screen = MutableStateFlow<Screen>(Screen.Library.INSTANCE)
    val screen: StateFlow<Screen> = _screen
    private val _tab = MutableStateFlow(LibraryTab.Playlist)
    val tab: StateFlow<LibraryTab> = _tab
    private val _tracks = MutableStateFlow(emptyList<Track>())
    val tracks: StateFlow<List<Track>> = _tracks
    private val _allTracks = MutableStateFlow(emptyList<Track>())
    val allTracks: StateFlow<List<Track>> = _allTracks
    private val _allCount = MutableStateFlow(0)
    val allCount: StateFlow<Int> = _allCount
    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query
    private val _textScale = MutableStateFlow(1f)
    val textScale: StateFlow<Float> = _textScale
    private val _theme = MutableStateFlow(PlayerThemeId.Codelake)
    val theme: StateFlow<PlayerThemeId> = _theme
    private val _boost = MutableStateFlow(PlayerHub.state.value.boost)
    val boost: StateFlow<Int> = _boost
    private val _includeVideo = MutableStateFlow(false)
    val includeVideo: StateFlow<Boolean> = _includeVideo
    val player: StateFlow<PlayerState> = PlayerHub.state
    private val _shuffle = MutableStateFlow(PlayerHub.state.value.shuffle)
    val shuffle: StateFlow<Boolean> = _shuffle
    private val _repeat = MutableStateFlow(PlayerHub.state.value.repeat)
    val repeat: StateFlow<RepeatMode> = _repeat
    private val _playlistName = MutableStateFlow(current.name)
    val playlistName: StateFlow<String> = _playlistName
    private val _savedNames = MutableStateFlow(store.listSaved())
    val savedNames: StateFlow<List<String>> = _savedNames
    private val _dirScope = MutableStateFlow(DirScope.AllFiles)
    val dirScope: StateFlow<DirScope> = _dirScope
    private val _dirFolderLabel = MutableStateFlow("")
    val dirFolderLabel: StateFlow<String> = _dirFolderLabel
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    private val _loadError = MutableStateFlow<String?>(null)
    val loadError: StateFlow<String?> = _loadError

    init {
        show()
    }

    fun openSettings() = go(Screen.Settings.INSTANCE)
    fun closeSettings() = go(Screen.Library.INSTANCE)
    fun openAddSongs() = go(Screen.AddSongs.INSTANCE)
    fun closeAddSongs() = go(Screen.Library.INSTANCE)

    /** Shows [screen] with the query cleared: the Library's search field closes when it leaves the screen. */
    private fun go(screen: Screen) {
        _screen.value = screen
        setQuery("")
    }

    fun setTab(tab: LibraryTab) {
        _tab.value = tab
        show()
    }

    fun setQuery(query: String) {
        _query.value = query
        show()
    }

    fun cycleSort(): TrackSort {
        sort = sort.next()
        show()
        return sort
    }

    /** Reads the Dir list again, from the picked folder or from every file, off the main thread. */
    fun reload() {
        val folder = dirFolder.takeIf { _dirScope.value == DirScope.Folder }
        val video = _includeVideo.value
        _loading.value = true
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { AudioLibrary.load(app, video, folder) } }
                .onSuccess { _allTracks.value = it; _loadError.value = null }
                .onFailure { _loadError.value = it.message ?: it.toString() }
            _loading.value = false
            show()
        }
    }

    fun useDirFolder(uri: Uri) {
        app.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        prefs.edit().putString(KEY_DIR_FOLDER, uri.toString()).apply()
        dirFolder = uri
        _dirFolderLabel.value = AudioLibrary.folderLabel(uri)
        _dirScope.value = DirScope.Folder
        reload()
    }

    fun useAllFiles() {
        _dirScope.value = DirScope.AllFiles
        reload()
    }

    /** Scopes Dir to the folder picked before, even in an earlier run; false when none was. */
    fun useSavedDirFolder(): Boolean {
        val saved = prefs.getString(KEY_DIR_FOLDER, null) ?: return false
        useDirFolder(Uri.parse(saved))
        return true
    }

    /** Hands [list] to the service as the queue and starts [track] with the current modes. */
    fun play(track: Track, list: List<Track>) {
        PlayerHub.pendingQueue = list
        send(PlaybackService.ACTION_PLAY) { buildPlayIntent(track, this@PlayerViewModel, this) }
    }

    fun togglePlayPause() = send(PlaybackService.ACTION_TOGGLE)
    fun next() = send(PlaybackService.ACTION_NEXT)
    fun previous() = send(PlaybackService.ACTION_PREV)
    fun stop() = send(PlaybackService.ACTION_STOP)
    fun seek(positionMs: Long) = send(PlaybackService.ACTION_SEEK) { putExtra(PlaybackService.EXTRA_POSITION, positionMs) }

    fun toggleShuffle() {
        _shuffle.value = !_shuffle.value
        send(PlaybackService.ACTION_SHUFFLE) { putExtra(PlaybackService.EXTRA_SHUFFLE, _shuffle.value) }
    }

    fun cycleRepeat() {
        val mode = _repeat.value.next()
        _repeat.value = mode
        send(PlaybackService.ACTION_REPEAT) { buildRepeatIntent(mode, this) }
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        send(PlaybackService.ACTION_SPEED) { putExtra(PlaybackService.EXTRA_SPEED, speed) }
    }

    fun setBoost(boost: Int) {
        _boost.value = boost
        send(PlaybackService.ACTION_BOOST) { putExtra(PlaybackService.EXTRA_BOOST, boost) }
    }

    fun setTextScale(scale: Float) { _textScale.value = scale }
    fun setTheme(theme: PlayerThemeId) { _theme.value = theme }

    fun setIncludeVideo(include: Boolean) {
        _includeVideo.value = include
        reload()
    }

    /** Adds the songs picked on Add Songs that the playlist doesn't hold yet, and goes back to the Library. */
    fun addToPlaylist(tracks: List<Track>) {
        changePlaylist(playlist + tracks.filter { t -> playlist.none { it.sameFile(t) } }.distinctBy { it.uri })
        closeAddSongs()
    }

    fun removeFromPlaylist(track: Track) = changePlaylist(playlist.filterNot { it.sameFile(track) })

    fun removeFromPlayThese(track: Track) {
        playThese = playThese.filterNot { it.sameFile(track) }
        show()
    }

    /** Adds the picked files that Play These doesn't hold yet; returns how many were added. */
    fun addPlayThese(uris: List<Uri>): Int {
        val before = playThese.size
        for (uri in uris) {
            if (playThese.none { it.uri == uri }) AudioLibrary.fromUri(app, uri)?.let { playThese = playThese + it }
        }
        show()
        return playThese.size - before
    }

    /** Empties the list of the current tab: Play These there, else the playlist. */
    fun clearPlaylist() {
        if (_tab.value == LibraryTab.PlayThese) {
            playThese = emptyList()
            show()
        } else changePlaylist(emptyList())
    }

    /**
     * Moves the row at [from] of the shown [tracks] to the place of the row at [to], in the list
     * the rows come from; the playlist is written by [persistReorder] once the drag ends.
     */
    fun moveTrack(from: Int, to: Int, tracks: List<Track>) {
        val list = (if (_tab.value == LibraryTab.PlayThese) playThese else playlist).toMutableList()
        val target = list.indexOf(tracks[to])
        list.add(target, list.removeAt(list.indexOf(tracks[from])))
        if (_tab.value == LibraryTab.PlayThese) playThese = list else playlist = list
        show()
    }

    fun persistReorder() = store.saveCurrent(SavedPlaylist(_playlistName.value, playlist))

    /** Saves the playlist under [name]; null when it has no songs. */
    fun savePlaylist(name: String): String? {
        if (playlist.isEmpty()) return null
        store.saveNamed(SavedPlaylist(name, playlist))
        _playlistName.value = name
        _savedNames.value = store.listSaved()
        return name
    }

    fun loadPlaylist(name: String) {
        val saved = runCatching { store.loadNamed(name) }.getOrNull() ?: return
        _playlistName.value = saved.name
        changePlaylist(saved.tracks)
    }

    fun deleteSavedPlaylist(name: String) {
        store.deleteNamed(name)
        _savedNames.value = store.listSaved()
    }

    private fun changePlaylist(tracks: List<Track>) {
        playlist = tracks
        persistReorder()
        show()
    }

    /** The current tab's list, sorted on Dir, then filtered by the query. */
    private fun show() {
        val list = when (_tab.value) {
            LibraryTab.Playlist -> playlist
            LibraryTab.PlayThese -> playThese
            LibraryTab.Dir -> when (sort) {
                TrackSort.TitleAz -> _allTracks.value.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
                TrackSort.ArtistAz -> _allTracks.value.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.artistLabel })
                TrackSort.Newest -> _allTracks.value.sortedByDescending { it.dateAdded }
                TrackSort.Duration -> _allTracks.value.sortedByDescending { it.durationMs }
            }
        }
        val q = _query.value.trim()
        _allCount.value = list.size
        _tracks.value = list.filter { t -> listOf(t.title, t.artist, t.album).any { it.contains(q, ignoreCase = true) } }
    }

    private fun send(action: String, extras: Intent.() -> Unit = {}) = PlaybackService.send(app, action, extras)

    companion object {
        private const val KEY_DIR_FOLDER = "dir_folder"

        /** The extras of a play command: the track and the modes it starts with. */
        @JvmStatic
        fun buildPlayIntent(track: Track, vm: PlayerViewModel, intent: Intent): Intent = intent
            .putExtra(PlaybackService.EXTRA_TRACK_ID, track.id)
            .putExtra(PlaybackService.EXTRA_TRACK_URI, track.uri.toString())
            .putExtra(PlaybackService.EXTRA_SHUFFLE, vm._shuffle.value)
            .putExtra(PlaybackService.EXTRA_REPEAT, vm._repeat.value.name)
            .putExtra(PlaybackService.EXTRA_SPEED, vm.speed)
            .putExtra(PlaybackService.EXTRA_BOOST, vm._boost.value)

        @JvmStatic
        fun buildRepeatIntent(mode: RepeatMode, intent: Intent): Intent = intent.putExtra(PlaybackService.EXTRA_REPEAT, mode.name)
    }
}
