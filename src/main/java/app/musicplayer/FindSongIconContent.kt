/*
 * Draws the search toggle icon. The "Filled.Search" vector is built on first use and stored in the
 * static field d4.a_2.h, so later compositions reuse it. Both the content description and the tint
 * come from the search-open delegate: the accent colour and "Hide find a song" while it is open,
 * onChrome and "Find a song" otherwise.
 */
package app.musicplayer

import f0.i1_2

import g1.c0
import g1.f_2

import i0.*
import i0.c1_2
import i0.m_2
import o3.a

// Search toggle icon: the cached "Filled.Search" vector, tinted with the accent colour while
// the search is open.
internal class FindSongIconContent(
    private val colors: PlayerColors,
    private val searchOpenDelegate: c1_2<Boolean>,
) : b4.e_2 {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        invoke(composer as m_2, (changed as Number).toInt())
        return o3.m_2.a
    }

    fun invoke(
        composer: m_2,
        changed: Int,
    ) {
        // Example: changed = 2 skips drawing when x() returns true. Any other value in the low two
        // bits draws the icon.
        if ((changed and 3) == 2) {
            val skipping = composer as i0.q_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        // Because the cache is static, the vector is built at most once per process while d4.a_2.h
        // stays set, however many times this icon is composed.
        var icon: g1.e_2? = d4.a_2.h
        if (icon == null) {
            // Build the search icon once and cache it.
            val builder = g1.d_2("Filled.Search", false)
            val defaultFillType = c0.a
            val fill = b1.r0_2(b1.s_2.b)
            val path = f_2(0)
            path.j(15.5f, 14.0f)
            path.g(-0.79f)
            path.i(-0.28f, -0.27f)
            path.d(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
            path.d(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
            path.k(3.0f, 5.91f, 3.0f, 9.5f)
            path.k(5.91f, 16.0f, 9.5f, 16.0f)
            path.e(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
            path.i(0.27f, 0.28f)
            path.o(0.79f)
            path.i(5.0f, 4.99f)
            path.h(20.49f, 19.0f)
            path.i(-4.99f, -5.0f)
            path.c()
            path.j(9.5f, 14.0f)
            path.d(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
            path.k(7.01f, 5.0f, 9.5f, 5.0f)
            path.k(14.0f, 7.01f, 14.0f, 9.5f)
            path.k(11.99f, 14.0f, 9.5f, 14.0f)
            path.c()
            // The path's nodes are added to the builder with the fill from b1.s_2.b before b()
            // produces the cached vector.
            g1.d_2.a(builder, path.d, fill)
            icon = builder.b()
            d4.a_2.h = icon
        }
        // The delegate is read twice, for the label and for the tint. Both reads come from the
        // same composition, so they agree.
        val description = if (`LibraryScreen$lambda$55`(searchOpenDelegate)) "Hide find a song" else "Find a song"
        val open = `LibraryScreen$lambda$55`(searchOpenDelegate)
        i1_2.a(icon, description, null, if (open) colors.accent else colors.onChrome, composer, 0, 4)
    }
}
