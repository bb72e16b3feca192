/*
 * Draws the confirm button of the clear-playlist dialog in the accent colours with the Square
 * shape. Its click handler is kept on the composer and rebuilt only when the view model changes or
 * none is stored yet. Pressing it runs onConfirm. onConfirm clears the playlist through the view
 * model, then writes false into the dialog-open delegate.
 */
package app.musicplayer

import f0.p2_2

import i0.*
import i0.c1_2
import i0.l_2

import o3.a
import o3.m_2

import r.j0_2

// Confirm button of the clear-playlist dialog: clears the playlist, then closes the dialog.
internal class ClearPlaylistButtonContent(
    private val colors: PlayerColors,
    private val vm: PlayerViewModel,
    private val clearPlaylistDelegate: c1_2<Boolean>,
) : b4.e_2 {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        invoke(composer as i0.m_2, (changed as Number).toInt())
        return m_2.a
    }

    fun invoke(
        composer: i0.m_2,
        changed: Int,
    ) {
        // Example: changed = 2 means only bit 1 of the low two bits is set, so the button is
        // skipped when x() returns true. Any other low bits compose it.
        if ((changed and 3) == 2) {
            val skipping = composer as i0.q_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val defaultPadding: j0_2 = f0.w_2.a
        val buttonColors: f0.v_2 = f0.w_2.b(colors.accent, colors.onAccent, 0L, 0L, composer, 12)
        val shape: w.d_2 = Square
        val composerImpl = composer as i0.q_2
        composerImpl.Q(-1633490746)
        val vmChanged = composerImpl.h(vm)
        var onClick = composerImpl.G()
        if (vmChanged || onClick === l_2.a) {
            // The lambda captures vm and clearPlaylistDelegate. That is why a change of vm,
            // checked with h above, forces a new lambda.
            onClick = { onConfirm(vm, clearPlaylistDelegate) }
            composerImpl.Z(onClick)
        }
        val onClickAction = onClick as b4.a_2
        composerImpl.p(false)
        p2_2.g(
            onClickAction, null, false, shape, buttonColors, null,
            `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda$_795074022$app_release`(), composerImpl,
            805309440, 486,
        )
    }

    companion object {
        @JvmStatic
        fun onConfirm(model: PlayerViewModel, clearPlaylistDelegate: c1_2<Boolean>): m_2 = clearAndClose(model, clearPlaylistDelegate)

        private fun clearAndClose(model: PlayerViewModel, clearPlaylistDelegate: c1_2<Boolean>): m_2 {
            // The playlist is cleared before the dialog flag is written. If clearPlaylist throws,
            // writeClearDialogOpen is not reached and the dialog stays open.
            model.clearPlaylist()
            writeClearDialogOpen(clearPlaylistDelegate, false)
            return m_2.a
        }
    }
}
