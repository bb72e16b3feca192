package app.musicplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val Square = RoundedCornerShape(4.dp)

/** Square-cornered shape for flat, bordered surfaces. */
private val Sharp = RoundedCornerShape(0.dp)

@Composable
private fun SourceTabBar(tab: LibraryTab, onPick: (LibraryTab) -> Unit) {
    val pc = LocalPlayerColors.current
    Row(
        modifier = Modifier.fillMaxWidth().background(pc.chrome).padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Every tab gets weight 1, so the cells share the row equally in enum declaration order.
        // maxLines = 1 keeps long labels from growing one cell taller than the others.
        LibraryTab.entries.forEach { item ->
            val selected = item == tab
            Text(
                text = item.label,
                modifier = Modifier.weight(1f)
                    .background(
                        if (selected) pc.accent else pc.onChrome.copy(alpha = 0.2f),
                        Square,
                    )
                    .clickable { onPick(item) }
                    .padding(horizontal = 4.dp, vertical = 10.dp),
                // On the accent fill, use the active skin's on-accent colour.
                color = if (selected) pc.onAccent else pc.onChrome,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}

/**
 * Dialog offering the preset playback speeds as buttons.
 */
@Composable
private fun SpeedDialog(
    current: Float,
    onPick: (Float) -> Unit,
    onDismiss: () -> Unit,
) {
    val pc = LocalPlayerColors.current
    // Dialog colours come from the active skin rather than the Material defaults, to match the
    // rest of the player chrome.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = pc.chrome,
        titleContentColor = pc.onChrome,
        textContentColor = pc.onChrome,
        shape = Square,
        title = { Text("Change speed") },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text("Faster or slower, without changing how high or low the notes sound.")
                // Selection and the "Normal" label use exact float equality, so current is
                // highlighted only when it equals one of the playSpeeds values exactly.
                playSpeeds.forEach { speed ->
                    // The selected speed gets the accent fill.
                    val selected = speed == current
                    val tint = if (selected) pc.accent else pc.onChrome.copy(alpha = 0.2f)
                    TextButton(
                        onClick = { onPick(speed) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = Square,
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = tint,
                            contentColor = if (selected) pc.onAccent else pc.onChrome,
                        ),
                    ) {
                        // Centre the label across the full button width.
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            Text(
                                text = if (speed == 1f) "Normal" else "${speedLabel(speed)}×",
                                fontFamily = FontFamily.Monospace,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }
            }
        },
        confirmButton = {},
        // The speed buttons apply the choice themselves; this just closes the dialog.
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                shape = Square,
                colors = ButtonDefaults.textButtonColors(contentColor = pc.onChrome),
            ) { Text("Close") }
        },
    )
}

/**
 * One theme as a colour swatch: a tile striped with the theme's own preview colours,
 * labelled with the theme's name.
 */
@Composable
private fun ThemeSwatch(
    id: PlayerThemeId,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val pc = LocalPlayerColors.current
    val preview = PlayerColors.of(id).preview
    // The anchor (first) slice takes its own weight; the rest share one column weighted
    // by their summed weight, at least 0.1 so that column never collapses.
    val anchor = preview.first()
    val rest = preview.drop(1)
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tile's height follows the width the caller gives the swatch, keeping the stripes
        // square.
        Box(
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(1f)
                .border(
                    width = if (selected) 3.dp else 1.dp,
                    color = if (selected) Color(0xFFD800D0) else pc.ink.copy(alpha = 0.28f),
                    shape = Sharp,
                )
                // Inset by the border width so the stripes stay inside the border.
                .padding(if (selected) 3.dp else 1.dp),
        ) {
            // Two weighted parts in one row: the anchor slice, and a column holding the
            // remaining slices stacked by their relative weight.
            Row(modifier = Modifier.fillMaxSize()) {
                // The anchor's width share is anchor.weight / (anchor.weight + restFlex). An
                // anchor weight of 3 beside rest weights 1 and 2 takes half the tile.
                Box(
                    modifier = Modifier.weight(anchor.weight).fillMaxHeight().background(anchor.color),
                )
                // Modifier.weight rejects zero, so the 0.1 floor also covers a preview with only
                // the anchor slice. With rest weights 1 and 2, restFlex is 3.
                val restFlex = (rest.sumOf { it.weight.toDouble() }.toFloat()).coerceAtLeast(0.1f)
                Column(
                    modifier = Modifier.weight(restFlex).fillMaxHeight(),
                ) {
                    // Each slice's height share is its weight over the sum of rest weights, so
                    // weights 1 and 3 give a quarter and three quarters. Every weight must be
                    // positive for Modifier.weight.
                    rest.forEach { c ->
                        Box(modifier = Modifier.weight(c.weight).fillMaxWidth().background(c.color))
                    }
                }
            }
        }
        // A one-line ellipsised label keeps swatches with long theme names level with their
        // neighbours in the same row.
        Text(
            text = id.label,
            color = pc.ink,
            fontSize = 11.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
