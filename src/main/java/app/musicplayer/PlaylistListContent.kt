/*
 * Draws the saved-playlist section. If names is empty it shows a fixed hint; otherwise it shows a
 * scrolling column with one row per name. Each row has a load button labelled by PlaylistNameText
 * and a delete icon button tinted with the chrome color. Each click lambda captures this row's
 * name and goes through a companion helper that passes the name on to onLoad or onDelete. Each
 * lambda is kept with composer.Z and reused until composer.f reports a change in the callback or
 * the name.
 */
package app.musicplayer

import f0.compose
import f0.i1_2
import f0.p2_2
import f0.y4

import i0.*
import n.c1_2

import r.n0_2
import r.r_2

import u0.l_2

// ---------- Saved playlists ----------

// The list of saved playlists. Each row loads the playlist and has a delete button.
class PlaylistListContent(
    private val names: List<String>,
    private val colors: PlayerColors,
    private val onLoad: (String) -> Unit,
    private val onDelete: (String) -> Unit,
) : (i0.m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(__composer: i0.m_2, __changed: Int) {
        if ((__changed and 0b0011) == 0b0010 && (__composer as i0.q_2).x()) {
            __composer.L()
            return
        }
        val composer = __composer as i0.q_2
        // An empty list shows only the hint text. No column, rows or buttons are emitted, so
        // neither callback can be reached.
        if (names.isEmpty()) {
            composer.Q(158611352)
            y4.b(
                "No saved playlists yet. Add songs, then tap Save playlist.",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0x0006,
                0,
                131070
            )
            composer.p(false)
        } else {
            composer.Q(158751038)
            // Scrollable column node with 8-unit spacing, emitted inline
            val columnModifier = c1_2.E(
                l_2.a,
                c1_2.y(composer)
            )
            val columnPolicy = r_2.a(
                r.g_2(8),
                u0.b_2.o,
                composer,
                0x0006
            )
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = u0.a_2.c(composer, columnModifier)
            val columnFactory = r1.j_2.b
            composer.T()
            if (composer.O) {
                composer.l(columnFactory)
            } else {
                composer.c0()
            }
            i0.d_2.O(r1.j_2.f, composer, columnPolicy)
            i0.d_2.O(r1.j_2.e, composer, columnLocals)
            val columnSetKeyHash = r1.j_2.g
            if (composer.O || composer.G() != columnKeyHash) {
                b.b_2.j(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
            }
            i0.d_2.O(r1.j_2.d, composer, columnMaterialized)
            composer.Q(-1415819123)
            // Rows follow the order of names. Duplicate names give identical rows, and each of
            // them passes the same string to onLoad or onDelete.
            for (name in names) {
                // One row per playlist: load button filling the width, then the delete button
                val rowModifier = androidx.compose.foundation.layout.c_2.a
                val rowPolicy = n0_2.a(r.j_2.a, u0.b_2.n, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = u0.a_2.c(composer, rowModifier)
                val rowFactory = r1.j_2.b
                composer.T()
                if (composer.O) {
                    composer.l(rowFactory)
                } else {
                    composer.c0()
                }
                i0.d_2.O(r1.j_2.f, composer, rowPolicy)
                i0.d_2.O(r1.j_2.e, composer, rowLocals)
                val rowSetKeyHash = r1.j_2.g
                if (composer.O || composer.G() != rowKeyHash) {
                    b.b_2.j(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                i0.d_2.O(r1.j_2.d, composer, rowMaterialized)
                val buttonColors = f0.w_2.b(
                    colors.getAccent_0d7_KjU(),
                    colors.getOnAccent_0d7_KjU(),
                    0L,
                    0L,
                    composer,
                    12
                )
                val shape = Square
                val weightModifier = r.p0_2.a(1.0f)
                composer.Q(-1633490746)
                // The two checks use or, not ||, so composer.f runs for both onLoad and name on
                // every pass. The stored lambda is replaced when either one differs or the stored
                // value is i0.l_2.a.
                val loadChanged = composer.f(onLoad) or composer.f(name)
                var loadAction = composer.G()
                if (loadChanged || loadAction == i0.l_2.a) {
                    // The lambda captures this row's name. Clicking the row for "Chill" calls
                    // loadPlaylistAction(onLoad, "Chill"), which calls onLoad("Chill").
                    loadAction = { PlaylistListContent.loadPlaylistAction(onLoad, name) }
                    composer.Z(loadAction)
                }
                composer.p(false)
                // The label lambda draws PlaylistNameText(name) in the row scope that the button
                // gives as row. The button uses the accent colors and the Square shape, and
                // weightModifier sizes it.
                p2_2.g(
                    loadAction as () -> Unit,
                    weightModifier,
                    false,
                    shape,
                    buttonColors,
                    null,
                    q0.f_2.b(-409934369, { row: r.p0_2, rowComposer: i0.m_2, _: Int -> compose(rowComposer) { PlaylistNameText(name)(row) } }, composer),
                    composer,
                    805309440,
                    484
                )
                composer.Q(-1633490746)
                // The delete lambda is cached the same way as the load action but keyed on
                // onDelete and name. Editing a row's name therefore rebuilds both of that row's
                // lambdas.
                val deleteChanged = composer.f(onDelete) or composer.f(name)
                var deleteAction = composer.G()
                if (deleteChanged || deleteAction == i0.l_2.a) {
                    deleteAction = { PlaylistListContent.deletePlaylistAction(onDelete, name) }
                    composer.Z(deleteAction)
                }
                composer.p(false)
                p2_2.e(
                    deleteAction as () -> Unit,
                    null,
                    false,
                    null,
                    q0.f_2.b(-509659009, { iconComposer: i0.m_2, iconChanged: Int ->
                        if ((iconChanged and 0b0011) == 0b0010 && (iconComposer as i0.q_2).x()) {
                            // This is the same skip check as the outer invoke, but it uses the
                            // icon lambda's own flags. The icon is redrawn only when that check
                            // fails.
                            iconComposer.L()
                        } else {
                            // "Delete saved playlist" is the icon's content description. The tint
                            // is read from colors each time the lambda runs, so it follows the
                            // current palette.
                            i1_2.a(
                                d4.a_2.w(),
                                "Delete saved playlist",
                                null,
                                colors.getOnChrome_0d7_KjU(),
                                iconComposer,
                                48,
                                4
                            )
                        }
                    }, composer),
                    composer,
                    196608
                )
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)
            composer.p(false)
        }
    }

    companion object {
        /**
         * Both helpers keep no state. They only call the given callback with name and return its
         * Unit result.
         */
        fun loadPlaylistAction(onLoad: (String) -> Unit, name: String) = onLoad(name)

        fun deletePlaylistAction(onDelete: (String) -> Unit, name: String) = onDelete(name)
    }
}
