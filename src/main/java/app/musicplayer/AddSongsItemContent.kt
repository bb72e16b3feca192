/*
 * Draws one row of the add-songs list for the track at a given index. The typed invoke gets the
 * lazy-item scope and the index. It works out whether the track's URI string is in the selected
 * set, then builds a click handler from AddSongsToggleAction. That handler is kept on the composer
 * and rebuilt only when the selected flag or the track changes. The row is drawn by r1_2.a with
 * three content blocks for the title, the artist and the trailing row.
 */
package app.musicplayer

import f0.k1_2
import f0.l1_2
import f0.p2_2
import f0.r1_2

import i0.*
import i0.c1_2
import i0.l_2
import i0.q2_2

import kotlin.jvm.internal.Lambda

import o3.a
import q0.f_2

import s.c_2

import u0.o_2

// One selectable song row of the add-songs list, followed by a divider unless it is the last row.
class AddSongsItemContent(
    private val items: List<Track>,
    private val colors: PlayerColors,
    private val shown: List<Track>,
    private val selectedDelegate: c1_2<Set<String>>,
    private val textScaleDelegate: q2_2<Float>,
    private val infoTrackDelegate: c1_2<Track?>,
) : Lambda<Any?>(4), b4.g_2 {
    override fun invoke(
        scope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // The untyped entry point unboxes its four arguments and passes them to the typed invoke,
        // then returns o3.m_2.a.
        invoke(scope as c_2, (index as Number).toInt(), composer as i0.m_2, (changed as Number).toInt())
        return o3.m_2.a
    }

    fun invoke(
        scope: c_2,
        index: Int,
        composer: i0.m_2,
        changed: Int,
    ) {
        var dirty = changed
        // Worked example: changed = 128 with f(scope) false gives 130, and d(index) false then
        // adds 16 for 146. Since 146 and 0x93 is 146, the skip check runs. If f returns true,
        // dirty gets 4 instead of 2, the masked value is 144, and the row is composed.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as i0.q_2).f(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as i0.q_2).d(index)) 32 else 16)
        }
        // Nothing changed: skip the row when the composer allows it.
        if ((dirty and 0x93) == 146) {
            val skipping = composer as i0.q_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val track = items[index]
        val composerImpl = composer as i0.q_2
        composerImpl.Q(562692229)
        // The set holds URI strings, so the match uses the same track.uri.toString() form that
        // trackUriKey uses as the list key.
        val selected = selectedUris(selectedDelegate).contains(track.uri.toString())
        val elevation = l1_2.a
        val listColors: k1_2 = l1_2.a(colors.glass, composerImpl, 510)
        composerImpl.Q(-1746271574)
        val invalid = composerImpl.g(selected) or composerImpl.h(track)
        var onClick = composerImpl.G()
        if (invalid || onClick === l_2.a) {
            // The handler captures selected when it is created, which is why g(selected) is part
            // of invalid. Without it, a handler cached on the composer would keep an older
            // selected value.
            onClick = AddSongsToggleAction(selected, track, selectedDelegate)
            composerImpl.Z(onClick)
        }
        val onClickAction = onClick as b4.a_2
        composerImpl.p(false)
        val rowModifier: o_2 = androidx.compose.foundation.a_2.d(u0.l_2.a, false, null, onClickAction, 7)
        // The title and artist blocks read textScaleDelegate for their text. The trailing block
        // also gets the selected flag and both selection and info delegates.
        r1_2.a(
            f_2.b(1438668467, AddSongsTrackTitle(track, colors, textScaleDelegate), composerImpl),
            rowModifier,
            f_2.b(1406072080, AddSongsTrackArtist(track, colors, textScaleDelegate), composerImpl),
            f_2.b(
                -47314610,
                AddSongsTrackRow(track, selected, colors, infoTrackDelegate, selectedDelegate),
                composerImpl,
            ),
            listColors,
            0.0f,
            0.0f,
            composerImpl,
            199686,
        )
        composerImpl.Q(-120317695)
        // When the row comes from addSongRows, shown is the same list as items, so the divider
        // test compares index against H of that same list.
        if (index < p3.m_2.H(shown)) {
            p2_2.d(null, 1, colors.divider, composerImpl, 48)
        }
        composerImpl.p(false)
        // Every Q call in this method is matched by a p(false), counting the two here that close
        // the groups opened before the divider and before the track was read.
        composerImpl.p(false)
    }
}
