/*
 * Serves as the composable body of a row, passing the speed, formatted by formatSpeed, with k_2.h
 * to y4.b, and returns early when the composer permits skipping.
 */
package app.musicplayer

import f0.y4
import f2.k_2
import i0.*
import i0.m_2
import i0.q_2
import r.p0_2

internal class SpeedDialogSpeedLabel(private val speed: Float) : (p0_2, m_2, Int) -> Unit {

    override fun invoke(rowScope: p0_2, composer: m_2, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 17) == 16) {
            // This cast throws ClassCastException if the composer is not a q_2.
            val composerImpl = composer as q_2
            if (composerImpl.x()) {
                composerImpl.L()
                return
            }
        }
        y4.b(formatSpeed(speed), null, 0L, 0L, null, k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
    }
}
