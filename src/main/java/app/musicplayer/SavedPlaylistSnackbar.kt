package app.musicplayer

import androidx.compose.material3.SnackbarHostState

/**
 * Shows the result of saving a playlist, dismissing any Snackbar still on screen first —
 * see [showAddedTracksSnackbar]. A null [saved] asks the user to add songs first.
 */
internal suspend fun showSavedPlaylistSnackbar(
    snackbarHostState: SnackbarHostState,
    saved: String?
) {
    // Dismissing first makes this message replace the one on screen instead of queueing behind it.
    snackbarHostState.currentSnackbarData?.dismiss()
    val msg = when (saved) {
        null -> "Add songs before saving a playlist"
        else -> "Saved playlist \u201c$saved\u201d"
    }
    // Suspends until this Snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(msg)
}
