package app.musicplayer

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the repeat mode's label in a snackbar, replacing any currently shown one. */
internal suspend fun SnackbarHostState.announceRepeatMode(next: RepeatMode) {
    // Dismiss first, or showSnackbar would wait until the current snackbar closes.
    currentSnackbarData?.dismiss()
    showSnackbar(next.label)
}

/** Cycles to the next repeat mode; the snackbar announcing it waits in [scope]. */
internal fun cycleRepeatAndAnnounce(vm: PlayerViewModel, scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
    vm.cycleRepeat()
    scope.launch { snackbarHostState.announceRepeatMode(vm.repeat.value) }
}
