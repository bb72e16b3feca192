package app.musicplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOne
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun NowPlayingBar(
    state: PlayerState,
    playing: Boolean,
    repeat: RepeatMode,
    volume: Float,
    onPlay: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onSeek: (Long) -> Unit,
    onRepeat: () -> Unit,
    onShuffle: () -> Unit,
    onMore: () -> Unit,
    onClose: () -> Unit,
) {
    // With no track the bar emits nothing, including the seek state below.
    val track = state.track ?: return
    // While the user drags the slider, the shown position follows the drag instead of playback.
    var seeking by remember { mutableStateOf(false) }
    // Positions travel as Float through the Slider, which holds every millisecond exactly only up
    // to 2^24 = 16,777,216 ms (about 4 h 39 min); beyond that, seeks round.
    var seekPosition by remember { mutableFloatStateOf(0f) }
    // Negative durations are treated as 0, so labels and the slider never see a negative range.
    val duration = state.durationMs.coerceAtLeast(0L)
    // Negative playback positions are shown as 0; during a drag the time label follows the thumb
    // too.
    val position = if (seeking) seekPosition.toLong() else state.positionMs.coerceAtLeast(0L)
    val colors = LocalPlayerColors.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.chrome)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = track.title,
            color = colors.onChrome,
            fontSize = 16.sp * volume,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = track.artistLabel,
            color = colors.onChrome.copy(alpha = 0.9f),
            fontSize = 13.sp * volume,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Playback position can run past the reported duration, for example 185000 of 180000, so
        // it is clamped to keep the thumb at the end; an unknown duration shows 0.
        val progress =
            if (duration <= 0L) 0f else position.toFloat().coerceIn(0f, duration.toFloat())
        // While dragging, only seekPosition changes; onSeek fires once when the drag ends, with
        // that value rather than the latest playback position.
        Slider(
            value = progress,
            onValueChange = {
                seeking = true
                seekPosition = it
            },
            valueRange = 0f..duration.toFloat().coerceAtLeast(1f),
            onValueChangeFinished = {
                onSeek(seekPosition.toLong())
                seeking = false
            },
            colors = SliderDefaults.colors(
                thumbColor = colors.accent,
                activeTrackColor = colors.accent,
                inactiveTrackColor = colors.onChrome.copy(alpha = 0.35f),
            ),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = formatDuration(position),
                color = colors.onChrome,
                fontSize = 12.sp * volume,
            )
            Text(
                text = formatDuration(duration),
                color = colors.onChrome,
                fontSize = 12.sp * volume,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onRepeat) {
                Icon(
                    imageVector = Icons.Filled.Shuffle,
                    contentDescription = "Shuffle",
                    tint = if (playing) colors.accent else colors.onChrome,
                )
            }
            IconButton(onClick = onNext) {
                Icon(Icons.Filled.SkipPrevious, "Previous", tint = colors.onChrome)
            }
            IconButton(onClick = onPlay) {
                Icon(
                    imageVector = if (state.playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = if (state.playing) "Pause" else "Play",
                    tint = colors.onChrome,
                )
            }
            IconButton(onClick = onPrevious) {
                Icon(Icons.Filled.SkipNext, "Next", tint = colors.onChrome)
            }
            IconButton(onClick = onShuffle) {
                Icon(
                    imageVector = if (repeat == RepeatMode.One) Icons.Filled.RepeatOne else Icons.Filled.Repeat,
                    contentDescription = repeat.label,
                    tint = if (repeat == RepeatMode.Off) colors.onChrome else colors.accent,
                )
            }
            IconButton(onClick = onMore) {
                Icon(Icons.Filled.Stop, "Stop", tint = colors.onChrome)
            }
            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Filled.Speed,
                    contentDescription = "Play speed " + formatSpeed(state.speed),
                    tint = if (state.speed == 1f) colors.onChrome else colors.accent,
                )
            }
        }
    }
}
