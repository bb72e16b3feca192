/*
 * Wraps PlayerViewModel.seek as a (Long) -> Unit taking milliseconds.
 */
package app.musicplayer

internal class SeekAction(private val vm: PlayerViewModel) : (Long) -> Unit {
    override fun invoke(positionMs: Long) = vm.seek(positionMs)
}
