/*
 * Draws the dismiss button of the clear-playlist dialog, using onChrome for the second colour and
 * the Square shape. Its click handler is created the first time G returns the l_2.a marker, then
 * reused. Pressing it writes false into the dialog-open delegate and leaves the playlist
 * untouched.
 */
package app.musicplayer

import f0.p2_2

import i0.*
import i0.c1_2
import i0.l_2

import o3.a
import o3.m_2

import r.j0_2

// Dismiss button of the clear-playlist dialog: closes the dialog without clearing.
internal class ClearPlaylistIconContent(
    private val colors: PlayerColors,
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
        if ((changed and 3) == 2) {
            val skipping = composer as i0.q_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val defaultPadding: j0_2 = f0.w_2.a
        // Unlike the confirm button, the first colour argument is 0L rather than an accent colour,
        // and the flags value is 13 instead of 12.
        val buttonColors: f0.v_2 = f0.w_2.b(0L, colors.onChrome, 0L, 0L, composer, 13)
        val shape: w.d_2 = Square
        val composerImpl = composer as i0.q_2
        composerImpl.Q(5004770)
        var onClick = composerImpl.G()
        // The handler depends on no value checked here, so it is rebuilt only when G returns
        // l_2.a. It keeps the clearPlaylistDelegate seen at that time.
        if (onClick === l_2.a) {
            onClick = { onDismiss(clearPlaylistDelegate) }
            composerImpl.Z(onClick)
        }
        val onClickAction = onClick as b4.a_2
        composerImpl.p(false)
        p2_2.g(
            onClickAction, null, false, shape, buttonColors, null,
            `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda$1368542552$app_release`(), composerImpl,
            805309446, 486,
        )
    }

    companion object {
        @JvmStatic
        fun onDismiss(clearPlaylistDelegate: c1_2<Boolean>): m_2 = closeDialog(clearPlaylistDelegate)

        private fun closeDialog(clearPlaylistDelegate: c1_2<Boolean>): m_2 {
            // Only the dialog-open delegate changes. The view model is not called on this path.
            writeClearDialogOpen(clearPlaylistDelegate, false)
            return m_2.a
        }
    }
}
