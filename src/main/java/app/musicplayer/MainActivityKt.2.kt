package app.musicplayer

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * The Int overload takes a percentage. Corners are 4 percent of the shorter side, e.g. 2dp on a
 * 50dp-tall dialog.
 */
private val Square = RoundedCornerShape(4)

// Main library screen: collects the view model state, owns the dialogs and pickers and lays
// everything out in a scaffold over a transparent background.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LibraryScreen(vm: PlayerViewModel) {
    val tracks by vm.tracks.collectAsState()
    val query by vm.query.collectAsState()
    val textScale by vm.textScale.collectAsState()
    val player by vm.player.collectAsState()
    val allCount by vm.allCount.collectAsState()
    val loadError by vm.loadError.collectAsState()
    val shuffle by vm.shuffle.collectAsState()
    val repeat by vm.repeat.collectAsState()
    val tab by vm.tab.collectAsState()
    val playlistName by vm.playlistName.collectAsState()
    val savedNames by vm.savedNames.collectAsState()
    val includeVideo by vm.includeVideo.collectAsState()
    val dirScope by vm.dirScope.collectAsState()
    val dirFolderLabel by vm.dirFolderLabel.collectAsState()
    val loading by vm.loading.collectAsState()
    val theme by vm.theme.collectAsState()
    val colors = LocalPlayerColors.current
    val context = LocalContext.current

    // Checked only on first composition. After that it changes only through the permission
    // callback below, not when returning from system settings.
    var allowed by remember { mutableStateOf(hasAudioAccess(context)) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    var showSave by remember { mutableStateOf(false) }
    var showLoad by remember { mutableStateOf(false) }
    var showSpeed by remember { mutableStateOf(false) }
    var showClear by remember { mutableStateOf(false) }
    var infoTrack by remember { mutableStateOf<Track?>(null) }
    var menuOpen by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    val listState = rememberLazyListState()
    // Rebuilt whenever listState changes, so the drag state always scrolls the list this screen
    // shows.
    val dragState = remember(listState) { TrackDragState(listState, scope) }

    // A null uri means the picker was cancelled.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) vm.openFolder(uri)
    }
    val permissionRequest = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        allowed = grants.values.any { it }
        if (allowed) vm.reload()
    }
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) {
            vm.addFiles(uris)
            scope.launch { snackbarHostState.showSnackbar("Added ${uris.size} file(s)") }
        }
    }

    // A folder scope needs no media permission; otherwise reload once access is granted.
    LaunchedEffect(allowed, dirScope) {
        // When allowed flips to true, this effect reruns as well as the permission callback, so
        // both can call reload for the same grant.
        if (dirScope == DirScope.Folder || allowed) {
            vm.reload()
        }
    }
    // A drag in progress ends when the source tab changes.
    LaunchedEffect(tab) {
        dragState.onDragStop()
    }

    if (showSave) {
        SavePlaylistDialog(
            playlistName,
            { name ->
                vm.savePlaylist(name)
                showSave = false
                // showSnackbar suspends until the snackbar is dismissed, so it runs in the screen
                // scope instead of blocking the callback.
                scope.launch { snackbarHostState.showSnackbar("Saved \"$name\"") }
            },
            { showSave = false },
        )
    }
    if (showLoad) {
        LoadPlaylistDialog(
            savedNames,
            { name ->
                vm.loadPlaylist(name)
                showLoad = false
                scope.launch { snackbarHostState.showSnackbar("Loaded \"$name\"") }
            },
            vm::deleteSavedPlaylist,
            onDismiss = { showLoad = false },
        )
    }
    if (showSpeed) {
        SpeedDialog(
            current = player.speed,
            onPick = { speed ->
                vm.setSpeed(speed)
                showSpeed = false
            },
            onDismiss = { showSpeed = false },
        )
    }
    // Copied into a local so the null check smart-casts. A delegated var cannot be smart-cast.
    val track = infoTrack
    if (track != null) {
        FileInfoDialog(track, onDismiss = { infoTrack = null })
    }
    if (showClear) {
        AlertDialog(
            onDismissRequest = { showClear = false },
            confirmButton = {
                TextButton(onClick = {
                    vm.clearPlaylist()
                    showClear = false
                }) {
                    Text("Clear", color = colors.onChrome)
                }
            },
            dismissButton = {
                TextButton(onClick = { showClear = false }) {
                    Text("Cancel", color = colors.onChrome)
                }
            },
            title = { Text("Clear playlist?") },
            text = { Text("All tracks will be removed from the list.") },
            shape = Square,
            containerColor = colors.chrome,
            titleContentColor = colors.onChrome,
            textContentColor = colors.onChrome,
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(tab.name, color = colors.onChrome) },
                actions = {
                    TextButton(onClick = { menuOpen = true }) {
                        Text("Menu", color = colors.onChrome)
                    }
                    DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                        DropdownMenuItem(
                            text = { Text("Rescan") },
                            onClick = {
                                menuOpen = false
                                vm.reload()
                                scope.launch { snackbarHostState.showSnackbar("Rescanning library") }
                            },
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.chrome),
            )
        },
        bottomBar = {
            BottomAppBar {
                TextButton(onClick = { vm.toggleShuffle() }) {
                    // The base size is scaled by the user setting, e.g. a textScale of 1.5 gives
                    // 18sp.
                    Text("Shuffle: $shuffle", fontSize = (12f * textScale).sp)
                }
                TextButton(onClick = {
                    vm.cycleRepeat()
                    scope.launch { snackbarHostState.showSnackbar("Repeat changed") }
                }) {
                    Text("Repeat: $repeat", fontSize = (12f * textScale).sp)
                }
                TextButton(onClick = { showSpeed = true }) {
                    // Shows the current playback rate, e.g. "1.5×".
                    Text("${player.speed}×", fontSize = (12f * textScale).sp)
                }
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data ->
                Snackbar(data, containerColor = colors.chrome, contentColor = colors.onChrome)
            }
        },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            SourceTabBar(tab) { vm.selectTab(it) }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (dirScope == DirScope.Folder) "$dirFolderLabel" else playlistName,
                    color = colors.onChrome,
                    modifier = Modifier.weight(1f),
                )
                // Shown tracks over the library total, e.g. "12 / 340" while a search narrows the
                // list.
                Text("${tracks.size} / $allCount", color = colors.onChrome)
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = { showSave = true }) { Text("Save", color = colors.onChrome) }
                TextButton(onClick = { showLoad = true }) { Text("Load", color = colors.onChrome) }
                TextButton(onClick = { showClear = true }) { Text("Clear", color = colors.onChrome) }
                // Only audio MIME types are offered, even when video is included in the scanned
                // library.
                TextButton(onClick = { filePicker.launch(arrayOf("audio/*")) }) {
                    Text("Add files", color = colors.onChrome)
                }
                // A null starting location lets the system picker choose where to open.
                TextButton(onClick = { folderPicker.launch(null) }) { Text("Folder", color = colors.onChrome) }
            }
            // Hidden in folder scope, because that scope reads through the picked folder and needs
            // no media permission.
            if (!allowed && dirScope != DirScope.Folder) {
                TextButton(onClick = {
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Video access is requested only when video files are part of the library.
                        if (includeVideo) {
                            arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
                        } else {
                            arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
                        }
                    } else {
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                    permissionRequest.launch(permissions)
                }) {
                    Text("Allow access to audio files", color = colors.onChrome)
                }
            }
            if (query.isNotEmpty()) {
                Text("Search: $query", color = colors.onChrome, modifier = Modifier.padding(horizontal = 8.dp))
            }
            // Shows the error's own text form and stays visible until the view model clears it.
            loadError?.let { Text(it.toString(), color = colors.onChrome) }
            if (loading) {
                // Drawn above the list, so the existing tracks stay visible while loading.
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
            LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
                itemsIndexed(tracks) { index, item ->
                    Text(
                        text = item.title,
                        color = colors.onChrome,
                        fontSize = (15f * textScale).sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .pointerInput(item) {
                                detectTapGestures(
                                    onTap = { vm.playAt(index) },
                                    onLongPress = {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        infoTrack = item
                                    },
                                )
                            }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
            }
        }
    }
}
