/*
 * Builds the library screen in Compose: a top bar and the body beneath it. LibraryTopBar reads the
 * tab and search-open state and sends taps to PlayerViewModel helpers: the search toggle, sort
 * cycling with a snackbar, and settings. It then shows the source tab bar. LibraryScreenContent
 * keeps no state of its own and receives everything as parameters. It picks exactly one body in a
 * fixed order: permission panel, loading text, load error, no-match text, empty message, and
 * finally the track list. For the list, it re-wires the shared TrackDragState callbacks to the
 * current tracks on every composition, and only tabs other than Dir get the reorder gesture.
 */
package app.musicplayer

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Top bar of the library screen: the search toggle, the sort action (folder tab
// only) and settings, followed by the source tab bar.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LibraryTopBar(
    vm: PlayerViewModel,
    searchOpenDelegate: MutableState<Boolean>,
    colors: PlayerColors,
    scope: CoroutineScope,
    tabDelegate: State<LibraryTab>,
    snackbarHostState: SnackbarHostState
) {
    // Reading the delegate here makes the top bar recompose when the tab changes, so the sort
    // action appears or disappears and the tab bar highlight follows.
    val tab by tabDelegate
    Column {
        CenterAlignedTopAppBar(
            title = { AppNameTitle(currentComposer, 0) },
            navigationIcon = {
                IconButton(onClick = { vm.toggleSearchOpen(searchOpenDelegate) }) {
                    // The flag is read inside the button content, so the icon switches between
                    // Close and Search each time toggleSearchOpen flips it.
                    val searchOpen by searchOpenDelegate
                    Icon(
                        imageVector = if (searchOpen) Icons.Filled.Close else Icons.Filled.Search,
                        contentDescription = null,
                        tint = colors.accent
                    )
                }
            },
            actions = {
                // Sorting only applies to the folder listing.
                if (tab == LibraryTab.Dir) {
                    // cycleSortAndAnnounce advances the sort key at once, then launches a
                    // coroutine in scope that dismisses any visible snackbar before it shows the
                    // new key's label.
                    IconButton(onClick = { vm.cycleSortAndAnnounce(scope, snackbarHostState) }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.List, contentDescription = null)
                    }
                }
                IconButton(onClick = vm::openSettings) {
                    Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
                }
            },
            colors = barColors()
        )
        // The tab bar sits under the app bar in the same Column, and a selection is handed to
        // vm::setTab.
        SourceTabBar(tab, vm::setTab)
    }
}

/**
 * The tab body: source chooser, action row, the optional search field, the list, and the
 * permission / loading / empty-states.
 */
@Composable
fun LibraryScreenContent(
    padding: PaddingValues,
    vm: PlayerViewModel,
    colors: PlayerColors,
    tab: LibraryTab,
    dirScope: DirScope,
    dirFolderLabel: String,
    allowed: Boolean,
    playlistName: String,
    themeId: PlayerThemeId,
    tracks: List<Track>,
    player: PlayerState,
    textScale: Float,
    includeVideo: Boolean,
    loading: Boolean,
    loadError: String?,
    allCount: Int,
    query: String,
    searchOpen: Boolean,
    setSaveOpen: (Boolean) -> Unit,
    setLoadOpen: (Boolean) -> Unit,
    setClearPlaylist: (Boolean) -> Unit,
    setInfoTrack: (Track?) -> Unit,
    dragState: TrackDragState,
    listState: LazyListState,
    haptic: HapticFeedback,
    playTheseLauncher: ActivityResultLauncher<Array<String>>,
    folderLauncher: ActivityResultLauncher<Uri?>,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        if (tab == LibraryTab.Dir) {
            // onPickFolder first tries vm.useSavedDirFolder(). The system folder picker opens only
            // when that returns false. onChangeFolder always opens the picker.
            DirScopeRow(
                dirScope,
                dirFolderLabel,
                onAllFiles = vm::useAllFiles,
                onPickFolder = {
                    if (!vm.useSavedDirFolder()) folderLauncher.launch(null)
                },
                onChangeFolder = { folderLauncher.launch(null) },
            )
        }
        // The permission panel replaces the whole body only when the Dir tab lists all files
        // without access. For example, Dir with AllFiles and allowed=false shows the panel, but
        // Dir with Folder and allowed=false goes on to the list path.
        if (tab == LibraryTab.Dir && dirScope == DirScope.AllFiles && !allowed) {
            PermissionPanel(
                Modifier.padding(24.dp),
                onOpen = { permissionLauncher.launch(neededPermissions()) },
            )
        } else {
            // The playlist title appears only on the Playlist tab with a non-blank name. Its size
            // follows textScale, so at 1.2 the 26.sp base becomes 31.2.sp.
            if (tab == LibraryTab.Playlist && playlistName.isNotBlank()) {
                Text(
                    text = playlistName,
                    modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 4.dp),
                    color = if (themeId == PlayerThemeId.Light) colors.accent else colors.chrome,
                    fontSize = 26.sp * textScale,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.Serif,
                    letterSpacing = 0.4.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            ListActionRow(
                tab = tab,
                hasAudioAccess = allowed,
                showClear = tracks.isNotEmpty(),
                onAdd = {
                    if (!allowed) permissionLauncher.launch(neededPermissions()) else vm.openAddSongs()
                },
                onSave = { setSaveOpen(true) },
                onLoad = { setLoadOpen(true) },
                onClear = { setClearPlaylist(true) },
                onAddToList = {
                    playTheseLauncher.launch(
                        if (includeVideo) arrayOf("audio/*", "video/*") else arrayOf("audio/*")
                    )
                },
                onClearList = vm::clearPlaylist,
                composer = currentComposer,
                changed = 0,
            )
            // Each keystroke goes to vm.setQuery, and the field shows the query parameter passed
            // back in. Closing search through toggleSearchOpen also resets the query to empty.
            if (searchOpen) {
                TextField(
                    value = query,
                    onValueChange = vm::setQuery,
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    textStyle = TextStyle(color = colors.ink, fontSize = 16.sp * textScale),
                    placeholder = { Text("Search songs") },
                    singleLine = true,
                    shape = Square,
                    colors = fieldColors(),
                )
            }
            // The loading text appears only on the Dir tab while nothing is listed yet. Once
            // tracks arrive during loading, the list is shown instead of the message.
            if (tab == LibraryTab.Dir && loading && tracks.isEmpty()) {
                // The message depends on the scope: reading one picked folder versus scanning the
                // whole device.
                val msg = if (dirScope == DirScope.Folder) {
                    "Reading this folder…"
                } else {
                    "Reading audio files on this phone…"
                }
                Text(
                    text = msg,
                    color = colors.ink,
                    modifier = Modifier.padding(24.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            } else {
                // A load error shows only on the Dir tab. It wins over the no-match and empty
                // states, but the loading check above comes first.
                if (tab == LibraryTab.Dir && loadError != null) {
                    Text(
                        text = loadError ?: "",
                        color = colors.ink,
                        modifier = Modifier.padding(24.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                } else {
                    // The query is trimmed for display, so "  abc " reads as "No songs match
                    // “abc”.". A query of only spaces is blank and falls through to the generic
                    // empty message.
                    if (tracks.isEmpty() && query.isNotBlank()) {
                        Text(
                            text = "No songs match “${query.trim()}”.",
                            color = colors.ink,
                            modifier = Modifier.padding(24.dp),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    } else {
                        // emptyMessage chooses its text from the tab, the total count, the access
                        // flag and the directory scope and folder label.
                        if (tracks.isEmpty()) {
                            Text(
                                text = emptyMessage(tab, allCount, allowed, dirScope, dirFolderLabel),
                                color = colors.ink,
                                modifier = Modifier.padding(24.dp),
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        } else {
                            // Every tab except Dir can be reordered by drag, which controls the
                            // gesture modifier, the item keys and TrackRow's behaviour.
                            val reorderable = tab != LibraryTab.Dir
                            // dragState is one object reused across compositions. Its bound and
                            // callbacks are reassigned here each time so they act on the current
                            // tracks list, not on a stale one.
                            dragState.lastIndex = tracks.lastIndex
                            // moveTrack receives the displayed list along with both indices, so
                            // the move is computed against what the user sees.
                            dragState.onMove = { from, to -> vm.moveTrack(from, to, tracks) }
                            // Persisting happens once after the drop, not on every intermediate
                            // move.
                            dragState.afterDrop = { vm.persistReorder() }
                            // Plays the visible row whose vertical span contains the tap.
                            dragState.onTapAt = { offset ->
                                val hit = listState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                                    offset.y.toInt() in item.offset until item.offset + item.size
                                }
                                val track = hit?.let { tracks.getOrNull(it.index) }
                                if (track != null) {
                                    // A tap at y=150.7 is truncated to 150 and hits a row with
                                    // offset 120 and size 60, whose range is 120 until 180. A tap
                                    // on padding or a gap matches no row and plays nothing. The
                                    // whole displayed list is passed with the track.
                                    vm.play(track, tracks)
                                }
                            }
                            // The gesture block is keyed on dragState, so pointerInput restarts
                            // only if a different state object is passed.
                            val dragModifier = if (reorderable) {
                                Modifier.pointerInput(dragState) {
                                    dragState.detectReorderGestures(this, haptic)
                                }
                            } else {
                                // On the Dir tab no drag or tap detection from dragState is
                                // attached to the list.
                                Modifier
                            }
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().then(dragModifier),
                                state = listState,
                                contentPadding = PaddingValues(8.dp),
                            ) {
                                // Reorderable lists key rows by URI alone, so a row keeps its
                                // identity while it moves. Dir rows add the index, for example
                                // "<uri>-3", so the same URI at two positions still gets distinct
                                // keys.
                                itemsIndexed(
                                    tracks,
                                    key = { index, track ->
                                        if (reorderable) track.uri.toString() else "${track.uri}-$index"
                                    },
                                ) { index, track ->
                                    TrackRow(
                                        track = track,
                                        index = index,
                                        tracks = tracks,
                                        player = player,
                                        colors = colors,
                                        textScale = textScale,
                                        tab = tab,
                                        reorderable = reorderable,
                                        dragState = dragState,
                                        vm = vm,
                                        onInfo = { setInfoTrack(track) },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
