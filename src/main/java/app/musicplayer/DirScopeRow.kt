/*
 * Draws the row that picks the Dir list's scope: two buttons choose every audio file or one
 * folder, and each tap goes straight to a callback. While the folder scope is active, the row also
 * shows the folder's label and a Change button. The row keeps no state of its own, so which button
 * is highlighted comes only from dirScope.
 */
package app.musicplayer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Dir's scope: every audio file on the phone, or one picked folder (with a way to change it). */
@Composable
fun DirScopeRow(
    dirScope: DirScope,
    dirFolderLabel: String,
    onAllFiles: () -> Unit,
    onPickFolder: () -> Unit,
    onChangeFolder: () -> Unit,
) {
    val colors = LocalPlayerColors.current

    // A local composable that captures colors. A selected choice is drawn in accent on onAccent,
    // an unselected one in ink on glass.
    @Composable
    fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
        TextButton(
            onClick = onClick,
            shape = Square,
            colors =
                ButtonDefaults.textButtonColors(
                    containerColor = if (selected) colors.accent else colors.glass,
                    contentColor = if (selected) colors.onAccent else colors.ink,
                ),
        ) {
            Text(label)
        }
    }

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Choice("All files", dirScope == DirScope.AllFiles, onAllFiles)
        // Tapping Folder calls onPickFolder even when Folder is already the scope.
        Choice("Folder", dirScope == DirScope.Folder, onPickFolder)
        // The label and Change appear only in the folder scope, so in AllFiles the row holds just
        // the two choices.
        if (dirScope == DirScope.Folder) {
            // weight(1f) gives the label all leftover width, which pushes Change to the row's end.
            // A long label is cut to one line with an ellipsis.
            Text(
                text = dirFolderLabel,
                color = colors.ink,
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Change is always drawn unselected.
            Choice("Change", false, onChangeFolder)
        }
    }
}
