package app.musicplayer

import androidx.compose.material3.SnackbarHostState

/**
 * Shows how many songs were added, dismissing any Snackbar still on screen first
 * (e.g. one from saving a playlist).
 */
internal suspend fun showAddedTracksSnackbar(
    snackbarHostState: SnackbarHostState,
    added: Int
) {
    snackbarHostState.currentSnackbarData?.dismiss()
    // Zero covers both duplicates and unreadable files, because the count alone cannot tell them
    // apart.
    val msg = when (added) {
        0 -> "Those files were already on the list, or could not be read"
        1 -> "Added 1 song"
        else -> "Added $added songs"
    }
    snackbarHostState.showSnackbar(msg)
}
