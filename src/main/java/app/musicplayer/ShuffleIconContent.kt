/*
 * Draws the shuffle icon, with its description and tint set by the shuffle flag. The vector is
 * built once from path commands and stored in the shared field a.a_2.d. Every later call, from any
 * instance, reuses the stored vector.
 */
package app.musicplayer

import f0.i1_2

import g1.f_2

import i0.*
import i0.m_2

// Shuffle glyph: accent color when shuffle is on, chrome color otherwise.
class ShuffleIconContent(
    private val shuffle: Boolean,
    private val colors: PlayerColors,
) : (m_2, Int) -> Unit {
    override fun invoke(__composer: m_2, __changed: Int) {
        if ((__changed and 0b0011) == 0b0010 && (__composer as i0.q_2).x()) {
            __composer.L()
            return
        }
        // Filled.Shuffle vector, built on first use and cached
        var shuffleIcon = a.a_2.d
        // The vector is built only while a.a_2.d is null. Three runs of path commands, each ending
        // in path.c(), are added to the builder under one fill.
        if (shuffleIcon == null) {
            val builder = g1.d_2("Filled.Shuffle", false)
            val fill = b1.r0_2(b1.s_2.b)
            val path = f_2(0)
            path.j(10.59f, 9.17f)
            path.h(5.41f, 4.0f)
            path.h(4.0f, 5.41f)
            path.i(5.17f, 5.17f)
            path.i(1.42f, -1.41f)
            path.c()
            path.j(14.5f, 4.0f)
            path.i(2.04f, 2.04f)
            path.h(4.0f, 18.59f)
            path.h(5.41f, 20.0f)
            path.h(17.96f, 7.46f)
            path.h(20.0f, 9.5f)
            path.h(20.0f, 4.0f)
            path.g(-5.5f)
            path.c()
            path.j(14.83f, 13.41f)
            path.i(-1.41f, 1.41f)
            path.i(3.13f, 3.13f)
            path.h(14.5f, 20.0f)
            path.h(20.0f, 20.0f)
            path.o(-5.5f)
            path.i(-2.04f, 2.04f)
            path.i(-3.13f, -3.13f)
            path.c()
            g1.d_2.a(builder, path.d, fill)
            shuffleIcon = builder.b()
            // Storing the vector in the shared field lets later calls and other instances skip the
            // path building above.
            a.a_2.d = shuffleIcon
        }
        // Description and tint both depend on shuffle. "Shuffle on" is read out exactly when the
        // icon shows the accent color, and "Shuffle off" goes with the chrome color.
        i1_2.a(
            shuffleIcon,
            if (shuffle) {
                "Shuffle on"
            } else {
                "Shuffle off"
            },
            null,
            if (shuffle) {
                colors.getAccent_0d7_KjU()
            } else {
                colors.getOnChrome_0d7_KjU()
            },
            __composer,
            0x0000,
            4
        )
    }
}
