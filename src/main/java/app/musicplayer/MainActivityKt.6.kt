package app.musicplayer

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Forward30
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The Int argument is a percentage of the shorter side, so 4 rounds corners only slightly and 0
 * leaves them square.
 */
val Square = RoundedCornerShape(4)
val Sharp = RoundedCornerShape(0)

@Composable
private fun NowPlayingBar(
    state: PlayerState,
    playing: Boolean,
    repeat: RepeatMode,
    speed: Float,
    onPlayPause: () -> Unit,
    onStop: () -> Unit,
    onCycleRepeat: () -> Unit,
    onSeek: (Long) -> Unit,
    onSkipBack: () -> Unit,
    onSkipForward: () -> Unit,
    onCycleSpeed: () -> Unit,
    onOpen: () -> Unit,
) {
    // Nothing is drawn while there is no track, so none of the callbacks can fire without one.
    val t = state.track ?: return
    val colors = LocalPlayerColors.current
    Surface(tonalElevation = 3.dp, color = colors.chrome) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // While dragging, show where we're heading and don't fight the finger.
            var dragging by remember(t) { mutableStateOf(false) }
            // Both drag values are keyed on the track, so a drag left half-finished is dropped
            // when the track changes. target starting at 0 does no harm because it is read only
            // while dragging is true, and the two are always set together.
            var target by remember(t) { mutableFloatStateOf(0f) }

            val duration = state.duration
            // Floored at 1 so the slider range stays non-empty when the duration is 0 or unknown.
            val span = maxOf(duration, 1L)
            // Position, duration and the dragged target are all whole seconds here, the same unit
            // splitHours takes.
            val seconds = if (dragging) target.toLong() else state.position
            val hoursPart = splitHours(seconds).first
            val minutesPart = splitHours(seconds).second
            val rest = splitHours(seconds).third
            Row(Modifier.fillMaxWidth()) {
                Text(formatTime(duration))
                if (dragging) {
                    Text("  ·  ${prettyTimecode(target.toLong(), hoursPart, minutesPart, rest)} /", fontWeight = FontWeight.SemiBold)
                }
            }
            // The value is clamped into the range so a position past the duration, or a negative
            // one, never puts the thumb outside the track. Seeking happens once, on release, with
            // the last dragged value, and only then does the bar go back to following the player.
            Slider(
                value = (if (dragging) target else state.position.toFloat()).coerceIn(0f, span.toFloat()),
                valueRange = 0f..span.toFloat(),
                onValueChange = { frac ->
                    dragging = true
                    target = frac
                },
                onValueChangeFinished = {
                    onSeek(target.toLong())
                    dragging = false
                },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                IconButton(onClick = onCycleRepeat) { Icon(repeat.icon, repeat.label) }
                IconButton(onClick = onSkipBack) { Icon(Icons.Filled.Replay10, "Back 10") }
                // A finished track shows "Replay" even though the icon still follows playing.
                ExtendedFloatingActionButton(
                    onClick = onPlayPause,
                    icon = { Icon(if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow, null) },
                    text = { Text(if (state.ended) "Replay" else if (playing) "Pause" else "Play") },
                )
                IconButton(onClick = onSkipForward) { Icon(Icons.Filled.Forward30, "Forward 30") }
                IconButton(onClick = onStop) { Icon(Icons.Filled.Stop, "Stop") }
            }
            // Speed sits on its own row below the transport controls.
            TextButton(onClick = onCycleSpeed) {
                Text("speed ${formatSpeed(speed)}")
            }
        }
    }
}

/**
 * Splits seconds into hours, minutes and seconds; for example, 3725 gives (1, 2, 5). Negative
 * input gives negative parts.
 */
private fun splitHours(seconds: Long): Triple<Long, Long, Long> {
    val hours = seconds / 3600
    val rem = seconds % 3600
    return Triple(hours, rem / 60, rem % 60)
}

/**
 * Leading zero units are dropped: 3725 gives "1:02:05", 125 gives "2:05" and 5 gives "5". Only the
 * lower units are zero-padded.
 */
private fun prettyTimecode(seconds: Long, hours: Long, minutes: Long, secs: Long): String = when {
    hours > 0 -> "$hours:${minutes.toString().padStart(2, '0')}:${secs.toString().padStart(2, '0')}"
    minutes > 0 -> "$minutes:${secs.toString().padStart(2, '0')}"
    else -> secs.toString()
}

/** Explains what the app does with the audio permission before asking for it. */
@Composable
fun PermissionPanel(
    modifier: Modifier = Modifier,
    onOpen: () -> Unit,
) {
    val colors = LocalPlayerColors.current
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            "MUSICPLAYER plays audio files that are already on this phone. " +
                "It does not download music and it has no Internet permission, so it cannot talk to the network.",
            color = colors.ink,
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            "To list those files, this app needs permission to look at audio on the device. " +
                "To keep playing after you leave the screen, it also uses a notification with play, pause, and skip.",
            color = colors.ink,
            style = MaterialTheme.typography.bodyLarge,
        )
        Button(
            onClick = onOpen,
            modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.accent,
                contentColor = colors.onAccent,
            ),
            shape = Sharp,
        ) {
            Text("Allow and open the library")
        }
        Text(
            "You can change this later in the phone’s Settings → Apps → MUSICPLAYER → Permissions. " +
                "Play These can still pick files one by one without that permission. Dir can also list a folder you choose.",
            color = colors.ink.copy(alpha = 0.75f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun SavePlaylistDialog(
    suggestedName: String,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Pre-fill with the suggested name.
    var name by remember { mutableStateOf(suggestedName) }
    val colors = LocalPlayerColors.current
    // name is remembered without a key, so a later change to suggestedName does not overwrite what
    // has already been typed.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Save playlist") },
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                singleLine = true,
                label = { Text("Playlist name") },
            )
        },
        confirmButton = {
            // Tapping Save asks for confirmation before saving.
            var confirming by remember { mutableStateOf(false) }
            TextButton(
                onClick = { confirming = true },
                enabled = name.isNotBlank(),
            ) { Text("Save") }
            if (confirming) {
                // This opens on top of the outer dialog. Saving only clears confirming, so closing
                // the outer dialog after onSave is left to the caller. A blank name keeps both
                // Save buttons disabled.
                AlertDialog(
                    onDismissRequest = { confirming = false },
                    title = { Text("Are you sure?") },
                    text = { Text("Save \"${name}\" as a playlist?") },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                onSave(name)
                                confirming = false
                            },
                            enabled = name.isNotBlank(),
                        ) { Text("Yes, save") }
                    },
                    dismissButton = {
                        TextButton(onClick = { confirming = false }) { Text("Not yet") }
                    },
                    shape = Square,
                    containerColor = colors.chrome,
                    titleContentColor = colors.onChrome,
                    textContentColor = colors.onChrome,
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                shape = Square,
                colors = ButtonDefaults.textButtonColors(contentColor = colors.onChrome),
            ) { Text("Cancel") }
        },
        shape = Square,
        containerColor = colors.chrome,
        titleContentColor = colors.onChrome,
        textContentColor = colors.onChrome,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    leadIn: Float,
    initialTheme: PlayerThemeId,
    onSetLeadIn: (Float) -> Unit,
    onSetTheme: (PlayerThemeId) -> Unit,
    initialFixedSpeedIndex: Int,
    onSetFixedSpeed: (Int) -> Unit,
    initialVideoOn: Boolean,
    onSetVideoOn: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    val colors = LocalPlayerColors.current
    val context = LocalContext.current
    // Both are remembered with the composition. The scope is needed because showSnackbar suspends
    // and cannot run inside the result callback.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // The answer arrives later, in this callback. A refusal sets videos off explicitly and
    // explains why in a snackbar, so the setting never stays on without the permission.
    val videoPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) {
            onSetVideoOn(true)
        } else {
            onSetVideoOn(false)
            scope.launch {
                snackbarHostState.showSnackbar("Videos stay off without permission to view them.")
            }
        }
    }

    // Android 13 and later need a separate permission to read videos.
    fun turnVideosOn() {
        // 33 is the API level of Android 13. Below it, videos are turned on without asking here.
        if (Build.VERSION.SDK_INT >= 33) {
            // Already granted: the system prompt is skipped.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") ==
                PackageManager.PERMISSION_GRANTED
            ) {
                onSetVideoOn(true)
                return
            }
            // Returning here matters because the setting must change only after the user answers,
            // in the launcher callback.
            videoPermissionLauncher.launch("android.permission.READ_MEDIA_VIDEO")
            return
        }
        onSetVideoOn(true)
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Settings") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
                colors = barColors(),
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data ->
                Snackbar(
                    data,
                    containerColor = colors.accent,
                    contentColor = colors.onAccent,
                    shape = Sharp,
                )
            }
        },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Lead-in (${formatTime(leadIn.toLong())})", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Fades the next track in from quiet before it starts. " +
                        "Stop always returns to the very beginning (00:00), before any lead-in.",
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.ink.copy(alpha = 0.75f),
                )
                // The value is in seconds: 0 to 300 is 0 to 5 minutes, which matches the end
                // labels below. The slider is continuous, so fractional values reach onSetLeadIn;
                // only the label truncates them.
                Slider(
                    value = leadIn,
                    valueRange = 0f..300f,
                    onValueChange = onSetLeadIn,
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("00:00")
                    Text("05:00")
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Fixed-tempo practice", style = MaterialTheme.typography.titleMedium)
                Text(
                    "One-touch speed steps for the Speed Trial exercise. Changes speed only, never pitch. " +
                        "The ♭/♯ tones below are equal temperament at A4 = 440 Hz.",
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.ink.copy(alpha = 0.75f),
                )
                // steps counts the stops between the two ends, so size - 2 gives exactly one stop
                // per entry; for example, 5 entries give the range 0..4 with 3 inner stops.
                // Rounding and clamping turn the float into a valid index. SpeedTrialSteps needs
                // at least two entries, or steps turns negative and the range empties.
                Slider(
                    value = initialFixedSpeedIndex.toFloat(),
                    valueRange = 0f..(SpeedTrialSteps.size - 1).toFloat(),
                    steps = SpeedTrialSteps.size - 2,
                    onValueChange = { v ->
                        onSetFixedSpeed(v.roundToInt().coerceIn(0, SpeedTrialSteps.size - 1))
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // Only the two ends are labelled: the first and last step, each with its tone.
                    Text("${speedLabel(0, SpeedTrialSteps)} (${toneInB(0)})")
                    Text("${speedLabel(SpeedTrialSteps.size - 1, SpeedTrialSteps)} (${toneInB(SpeedTrialSteps.size - 1)})")
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Video previews", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Shows a short on-screen preview playing on repeat above the player. " +
                        "Turning this on asks for permission to view videos on this phone.",
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.ink.copy(alpha = 0.75f),
                )
                Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Selection follows the flag passed in, so the buttons move only when the
                        // caller feeds back a new value. Turning videos off never asks for
                        // anything.
                        RadioButton(
                            selected = !initialVideoOn,
                            onClick = { onSetVideoOn(false) },
                        )
                        Text(
                            "Audio only",
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier
                                .clickable { onSetVideoOn(false) }
                                .padding(start = 8.dp),
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Turning videos on goes through the permission check, so on Android 13
                        // and later this may show a system prompt instead of switching at once.
                        RadioButton(
                            selected = initialVideoOn,
                            onClick = { turnVideosOn() },
                        )
                        Text(
                            "Show video preview",
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier
                                .clickable { turnVideosOn() }
                                .padding(start = 8.dp),
                        )
                    }
                }
                Text(
                    "Audio-only keeps everything else working the same — nothing about " +
                        "listening, the lead-in, speed changes, or the notification is affected.",
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.ink.copy(alpha = 0.75f),
                )
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Theme", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Changes how the player looks — it doesn't change how the music plays.",
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.ink.copy(alpha = 0.75f),
                )
                Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
                    // One option per theme, in declaration order, labelled with that theme's own
                    // name.
                    PlayerThemeId.values().forEach { id ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(
                                selected = initialTheme == id,
                                onClick = { onSetTheme(id) },
                            )
                            Text(
                                displayColors(id).name,
                                style = MaterialTheme.typography.titleMedium,
                                modifier = Modifier
                                    .clickable { onSetTheme(id) }
                                    .padding(start = 8.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}
