package app.musicplayer

import androidx.compose.material3.SnackbarHostState

/** Shows the repeat mode's label in a snackbar, replacing any currently shown one. */
internal suspend fun SnackbarHostState.announceRepeatMode(next: RepeatMode) {
    // Dismiss first, or showSnackbar would wait until the current snackbar closes.
    currentSnackbarData?.dismiss()
    showSnackbar(next.label)
}
