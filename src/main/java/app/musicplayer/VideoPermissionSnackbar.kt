/*
 * A suspend function object that dismisses any current snackbar first, so the video-access message
 * shows without queuing behind it.
 */
package app.musicplayer

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class VideoPermissionSnackbar(private val snackbarHostState: SnackbarHostState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar("To list videos, allow access to video files.")
    }
}
