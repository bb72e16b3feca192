/*
 * Shows a dialog that lists a track's information as bold labels over their values. The pairs are
 * worked out on the IO dispatcher and filled in once they are ready. Both OK and dismissing call
 * onDismiss.
 */
package app.musicplayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The labelled facts that AudioLibrary.describe finds about a track, read off the main thread. */
@Suppress("UNCHECKED_CAST")
@Composable
fun FileInfoDialog(track: Track, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val colors = LocalPlayerColors.current
    // produceState starts from an empty list, so the dialog first opens with no rows. It is keyed
    // on track, so a different track restarts the work and replaces the result.
    val rows by produceState(emptyList<Pair<String, String>>(), track) {
        // The request object is cast to a suspend block returning the pairs and is run on the IO
        // dispatcher. The @Suppress on the function covers this unchecked cast.
        value = withContext(
            Dispatchers.IO,
            FileInfoDescribeRequest(context, track, null) as suspend CoroutineScope.() -> List<Pair<String, String>>,
        )
    }
    // The dialog takes its Square shape and the theme's chrome colours, so its look follows the
    // chosen player theme.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("OK")
            }
        },
        title = { Text("File information") },
        text = {
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Each pair becomes a bold label above its value. The column scrolls, so a long
                // list stays reachable inside the dialog.
                rows.forEach { (label, value) ->
                    Text(label, fontWeight = FontWeight.Bold)
                    Text(value)
                }
            }
        },
        shape = Square,
        containerColor = colors.chrome,
        titleContentColor = colors.onChrome,
        textContentColor = colors.onChrome,
    )
}
