/*
 * Wraps PlayerViewModel.togglePlayPause as a reusable () -> Unit callback object.
 */
package app.musicplayer

internal class TogglePlayPauseAction(private val vm: PlayerViewModel) : () -> Unit {
    override fun invoke() = vm.togglePlayPause()
}
