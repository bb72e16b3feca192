package app.musicplayer

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cycle to the next sort key and show its label in a snackbar, replacing any
 * currently shown snackbar.
 */
internal fun PlayerViewModel.cycleSortAndAnnounce(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // The sort key changes at once; only the snackbar waits in the coroutine.
    val next = cycleSort()
    scope.launch {
        // Dismiss first: showSnackbar waits for a shown snackbar to close instead of replacing it.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(next.label)
    }
}
