package app.musicplayer

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner

// The root composable: tabs, search, library list, bottom bars, and the dialogs
// that drive the MUSICPLAYER-specific flows.

@Composable
fun MusicApp(
    model: PlayerViewModel,
    settings: SettingsState,
    settingsLoaded: Boolean,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val state by model.state.collectAsState()
    val recentlyDeleted by model.recentlyDeleted.collectAsState()

    // Seeded synchronously on first composition so an already-granted permission starts the
    // library without waiting for a callback.
    var hasAudioPermission by remember {
        mutableStateOf(hasAudioAccess(context))
    }

    // Re-check audio access whenever the lifecycle observer reports back.
    DisposableEffect(lifecycleOwner) {
        // Each observer callback re-reads the real permission, so access granted outside the
        // in-app request is still picked up, such as from the app settings screen. Removing the
        // observer in onDispose keeps a replaced lifecycleOwner from holding a stale callback.
        val observer = AppLifecycleObserver { hasAudioPermission = hasAudioAccess(context) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Library loads once permission is granted and the saved settings have arrived.
    var libraryStarted by remember { mutableStateOf(false) }
    // Runs whenever permission or settingsLoaded changes, but libraryStarted makes
    // model.initialize() fire at most once while this state is remembered. Revoking and
    // re-granting access, or settings reloading, will not start the library a second time.
    LaunchedEffect(hasAudioPermission, settingsLoaded) {
        if (hasAudioPermission && settingsLoaded && !libraryStarted) {
            libraryStarted = true
            model.initialize()
        }
    }

    val permissionsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.any { it.value }) {
                hasAudioPermission = hasAudioAccess(context)
            }
        }

    var showSpeedDialog by remember { mutableStateOf(false) }
    var showSleepDialog by remember { mutableStateOf(false) }
    var showSavePlaylistDialog by remember { mutableStateOf(false) }
    var showLoadPlaylistDialog by remember { mutableStateOf(false) }
    var infoTrack by remember { mutableStateOf<Track?>(null) }
    var showSettings by remember { mutableStateOf(false) }

    // SAF file pickers -- these open a system picker, so they do not need READ_MEDIA_AUDIO.
    val fileOpenLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) model.openFile(uri)
        }
    val fileAddLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            if (!uris.isNullOrEmpty()) model.addFiles(uris)
        }

    val t = model.t
    // The top contextual toolbar grows once the Directory tab adds folder-scope chips,
    // so the fixed list/controls around it must shrink by the same amount.
    val controlsHeight = 76.dp + if (state.tab == LibraryTab.Dir) 44.dp else 0.dp
    val edgePadding = 12.dp
    val listStartPadding = edgePadding
    // This is one dp less than the start side, so with edgePadding at 12.dp the list gets 12.dp
    // start and 11.dp end.
    val listEndPadding = edgePadding - 1.dp

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(PlayerRed)
                .displayCutoutPadding(),
    ) {
        Column(Modifier.fillMaxSize()) {
            // Top source tabs never move; content below them scrolls independently.
            SourceTabBar(model = model, tab = state.tab)

            Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ) {
                // Library area: top rows are fixed; result rows scroll and can underlap the
                // translucent bottom controls/list buttons when MUSICPLAYER is translucent.
                Column(Modifier.fillMaxSize().padding(start = listStartPadding, end = listEndPadding)) {
                    LibraryHeader(model = model, controlsHeightReserved = controlsHeight)

                    LibraryList(
                        model = model,
                        modifier =
                            Modifier
                                .weight(1f)
                                .fillMaxWidth(),
                    )
                }

                // Fixed top contextual row. The same slot changes by source: save/save-as on Play
                // These, a playlist picker above Add on Playlists, and nothing on Directory
                // (whose toolbar is an overlay instead).
                Row(
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = edgePadding, end = edgePadding),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Directory has no buttons here. Its toolbar is drawn as an overlay, so this
                    // row stays empty on that tab.
                    when (state.tab) {
                        LibraryTab.PlayThese -> {
                            Button(
                                onClick = model::saveQueue,
                                shape = RoundedCornerShape(0.dp),
                                colors =
                                    ButtonDefaults.buttonColors(
                                        containerColor = WinButtonFace,
                                        contentColor = WinButtonText,
                                    ),
                                border = BorderStroke(1.dp, WinButtonShadow),
                                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 3.dp),
                            ) { Text("Save", fontSize = 13.sp, fontWeight = FontWeight.Bold) }
                            Button(
                                onClick = { showSavePlaylistDialog = true },
                                shape = RoundedCornerShape(0.dp),
                                colors =
                                    ButtonDefaults.buttonColors(
                                        containerColor = WinButtonFace,
                                        contentColor = WinButtonText,
                                    ),
                                border = BorderStroke(1.dp, WinButtonShadow),
                                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 3.dp),
                            ) { Text("Save As", fontSize = 13.sp, fontWeight = FontWeight.Bold) }
                        }
                        LibraryTab.Playlist -> {
                            Button(
                                onClick = { showLoadPlaylistDialog = true },
                                shape = RoundedCornerShape(0.dp),
                                colors =
                                    ButtonDefaults.buttonColors(
                                        containerColor = WinButtonFace,
                                        contentColor = WinButtonText,
                                    ),
                                border = BorderStroke(1.dp, WinButtonShadow),
                                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 3.dp),
                            ) { Text("Open", fontSize = 13.sp, fontWeight = FontWeight.Bold) }
                        }
                        else -> {}
                    }
                }

                // Fixed overlay: the two floating rows over the lower result list.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(horizontal = edgePadding, vertical = edgePadding),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    LibraryFooter(model)
                    // The polite live region makes screen readers announce a new status message
                    // without cutting off current speech. With no message, the row is omitted and
                    // the footer stands alone.
                    state.message?.let { message ->
                        StyledInfoText(
                            text = message,
                            style =
                                MaterialTheme.typography.bodySmall.copy(
                                    fontWeight = FontWeight.Bold,
                                ),
                            autoScroll = false,
                            reserveScrollbarSpace = false,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .semantics { liveRegion = LiveRegionMode.Polite },
                        )
                    }
                }
            }

            // Bottom playback controls dock sits below the full-height library list and
            // aligns with its horizontal handles.
            if (state.tab != LibraryTab.Dir) Spacer(Modifier.height(4.dp))
            NowPlayingBar(
                state = state,
                isAndroid = IS_ANDROID,
                isDesktop = IS_DESKTOP,
                controlSound = model::playControlSound,
                onTogglePlay = model::togglePlay,
                onStop = model::stop,
                onPrevious = model::previous,
                onNext = model::next,
                onCycleRepeat = model::cycleRepeat,
                onToggleShuffle = model::toggleShuffle,
                onClearQueue = model::clearQueue,
                onOpenSpeed = { showSpeedDialog = true },
                onToggleMute = model::toggleMute,
                onToggleLyrics = model::toggleShowLyrics,
                onSetVolume = model::setVolume,
                onOpenWebBrowser = model::openWebBrowser,
                onSeekTo = model::seekTo,
            )
        }

        // Overlays are later children of the outer Box, so they draw above the library and bars.
        // Of two open at once, the one declared later sits on top.
        if (showSettings) {
            SettingsScreen(
                model = model,
                settings = settings,
                onClose = { showSettings = false },
            )
        }

        if (showSpeedDialog) {
            SpeedDialog(
                speed = state.speed,
                onSpeed = model::setSpeed,
                onClose = { showSpeedDialog = false },
            )
        }

        if (showSleepDialog) {
            SleepDialog(
                remainingSeconds = model.sleepRemainingSeconds,
                onSet = model::setSleepMinutes,
                onCancel = model::cancelSleep,
                onClose = { showSleepDialog = false },
            )
        }

        if (showSavePlaylistDialog) {
            // Because this is remembered inside the if, it is dropped when the dialog closes, so
            // each opening starts with an empty name.
            var name by remember { mutableStateOf("") }
            SavePlaylistDialog(
                name = name,
                onName = { name = it },
                onSave = {
                    model.saveQueueAs(name)
                    showSavePlaylistDialog = false
                },
                onClose = { showSavePlaylistDialog = false },
            )
        }

        if (showLoadPlaylistDialog) {
            LoadPlaylistDialog(
                names = model.listStoredPlaylists(),
                onLoad = { name ->
                    model.loadPlaylist(name)
                    showLoadPlaylistDialog = false
                },
                onDelete = { name -> model.deleteStoredPlaylist(name) },
                onClose = { showLoadPlaylistDialog = false },
            )
        }

        // A non-null infoTrack is what shows the dialog. Closing it resets the value to null.
        infoTrack?.let { track ->
            FileInfoDialog(track = track, onClose = { infoTrack = null })
        }
    }
}

@Composable
private fun PermissionPanel(
    audioGranted: Boolean,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    AndyWindowFrame(
        modifier = Modifier.padding(8.dp),
        contentPadding = PaddingValues(0.dp),
    ) {
        TitleBar(
            modifier = Modifier.padding(2.dp),
            onCloseClick = onDismiss,
            content = { Text("Permissions") },
        )

        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            StyledInfoText(
                text =
                    "Allow music access to show your songs. No internet access is requested and songs stay on the device.",
                style = MaterialTheme.typography.bodyMedium,
                autoScroll = false,
                reserveScrollbarSpace = false,
            )
            // The missing-permission row appears only while audio access is denied. The intro text
            // and buttons always show.
            if (!audioGranted) {
                StyledText(
                    text = "Missing: read audio files",
                    style =
                        MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold,
                            color = WinButtonText,
                        ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(WinWindow)
                            .border(1.dp, WinShadowSoft)
                            .padding(6.dp),
                )
            }
            // The package: URI opens this app's own details page in system settings. Nothing here
            // observes the return. A change made there is only seen by code that re-checks the
            // permission afterwards.
            Button(
                onClick = {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:${context.packageName}"),
                        ),
                    )
                },
                shape = RoundedCornerShape(0.dp),
            ) { Text("Open app settings") }
            Button(onClick = onDismiss, shape = RoundedCornerShape(0.dp)) {
                Text("Close")
            }
        }
    }
}

// Audio read permission changed name with Android 13.
private fun audioPermission(): String =
    if (Build.VERSION.SDK_INT >= 33) {
        "android.permission.READ_MEDIA_AUDIO"
    } else {
        "android.permission.READ_EXTERNAL_STORAGE"
    }

/**
 * This checks the version-specific audio permission name, so it matches whatever
 * neededPermissions() asks for.
 */
private fun hasAudioAccess(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, audioPermission()) == PackageManager.PERMISSION_GRANTED

/**
 * The audio permission always comes first. POST_NOTIFICATIONS is only a runtime permission from
 * API 33, so it is requested only there.
 */
internal fun neededPermissions(): Array<String> =
    buildList {
        add(audioPermission())
        if (Build.VERSION.SDK_INT >= 33) {
            add("android.permission.POST_NOTIFICATIONS")
        }
    }.toTypedArray()

/**
 * Branch order matters on Dir. Folder scope is checked before access, so a chosen folder always
 * gets the folder wording even without access. A blank folderLabel means no folder has been picked
 * yet. The trackCount == 0 message is only reached when access is granted.
 */
internal fun emptyMessage(
    tab: LibraryTab,
    trackCount: Int,
    hasAccess: Boolean,
    dirScope: DirScope,
    folderLabel: String,
): String =
    when (tab) {
        LibraryTab.Playlist ->
            "No songs in this playlist yet. Tap Add and choose one or several from the audio files on this phone."
        LibraryTab.PlayThese ->
            "Nothing in Play These yet. Tap Add to list and pick one or several audio files. This list is only for now \u2014 it is not a saved playlist."
        LibraryTab.Dir ->
            when {
                dirScope == DirScope.Folder && folderLabel.isBlank() ->
                    "Tap \u201cA folder and subfolders\u201d and choose a folder. Songs in that folder and in folders inside it will be listed."
                dirScope == DirScope.Folder ->
                    "No audio files were found in \u201c$folderLabel\u201d or in folders inside it."
                !hasAccess -> "Allow access to audio files to see everything on this phone."
                trackCount == 0 ->
                    "No music files were found on this phone. Copy audio files onto the device, then open MUSICPLAYER again."
                else -> "No songs to show."
            }
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun barColors(): TopAppBarColors {
    // The navigation and action icons share the title color, so all app bar content contrasts with
    // chrome in the same way.
    val colors = LocalPlayerColors.current
    return TopAppBarDefaults.topAppBarColors(
        containerColor = colors.chrome,
        titleContentColor = colors.onChrome,
        actionIconContentColor = colors.onChrome,
        navigationIconContentColor = colors.onChrome,
    )
}

/**
 * The container fill is the same in every state, so only the border, label and text signal focus.
 * Unfocused labels use ink at 70% alpha and unfocused borders use ink at 25%.
 */
@Composable
internal fun fieldColors(): TextFieldColors =
    OutlinedTextFieldDefaults.colors(
        focusedContainerColor = LocalPlayerColors.current.fieldFill,
        unfocusedContainerColor = LocalPlayerColors.current.fieldFill,
        disabledContainerColor = LocalPlayerColors.current.fieldFill,
        focusedTextColor = LocalPlayerColors.current.ink,
        unfocusedTextColor = LocalPlayerColors.current.ink,
        cursorColor = LocalPlayerColors.current.ink,
        focusedLabelColor = LocalPlayerColors.current.ink,
        unfocusedLabelColor = LocalPlayerColors.current.ink.copy(alpha = 0.7f),
        focusedBorderColor = LocalPlayerColors.current.accent,
        unfocusedBorderColor = LocalPlayerColors.current.ink.copy(alpha = 0.25f),
    )
