package app.musicplayer

import androidx.compose.material3.SnackbarHostState

/** Shows which playlist was loaded, dismissing any Snackbar still on screen first. */
internal suspend fun showLoadedPlaylistSnackbar(
    snackbarHostState: SnackbarHostState,
    name: String
) {
    snackbarHostState.currentSnackbarData?.dismiss()
    // Suspends until this Snackbar goes away, so the caller resumes only after that.
    snackbarHostState.showSnackbar("Loaded playlist \u201c$name\u201d")
}
