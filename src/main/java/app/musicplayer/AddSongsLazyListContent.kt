/*
 * Builds the add-songs screen body inside the padding the caller supplies. A column node is
 * emitted with a fixed hint and a search field. The field's text size is scaled by
 * textScaleDelegate, and its change handler is AddSongsQueryChanged, which is bound to the view
 * model. If shown is empty, an empty-state message follows. Otherwise a lazy list is created whose
 * content lambda calls songRows. That call registers one AddSongsItemContent row per track, keyed
 * by URI string. The query, text scale, selection and info-track state all come in as delegates
 * owned by the caller.
 */
package app.musicplayer

import a2.l0_2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2

import f0.l2_2
import f0.u4
import f0.y4

import i0.*
import i0.c1_2
import i0.n1_2
import i0.q2_2
import i0.v0_2

import o3.a
import o3.m_2

import r.i0_2
import r.r_2

import r1.i_2

import u0.b_2
import u0.o_2

// Content of the add-songs screen: a hint, the scaled search field, then either an
// empty-state message or the list of selectable songs.
internal class AddSongsLazyListContent(
    private val colors: PlayerColors,
    private val vm: PlayerViewModel,
    private val shown: List<Track>,
    private val textScaleDelegate: q2_2<Float>,
    private val queryDelegate: q2_2<String>,
    private val selectedDelegate: c1_2<Set<String>>,
    private val infoTrackDelegate: c1_2<Track?>,
) : b4.f_2 {
    override fun invoke(
        padding: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // The untyped entry point casts its arguments for the typed invoke and returns m_2.a.
        invoke(padding as i0_2, composer as i0.m_2, (changed as Number).toInt())
        return m_2.a
    }

    fun invoke(
        padding: i0_2,
        composer: i0.m_2,
        changed: Int,
    ) {
        var dirty = changed
        if ((changed and 6) == 0) {
            // Worked example: changed = 16 with f(padding) false gives 18. Since 18 and 0x13 is
            // 18, the skip check runs. If f returns true, dirty is 20, and the body is composed.
            dirty = changed or (if ((composer as i0.q_2).f(padding)) 4 else 2)
        }
        // Nothing changed: skip the content when the composer allows it.
        if ((dirty and 0x13) == 18) {
            val skipping = composer as i0.q_2
            if (skipping.x()) {
                skipping.L()
                return
            }
        }
        val fill: FillElement = c_2.c
        // The column fills the available space (c_2.c) and is inset by the padding passed in, so
        // content does not sit under the surrounding bars.
        val columnModifier: o_2 = androidx.compose.foundation.layout.a_2.e(fill, padding)
        val measurePolicy: r.t_2 = r_2.a(r.j_2.c, b_2.o, composer, 0)
        val composerImpl = composer as i0.q_2
        val compositeKey = composerImpl.P
        val localMap: n1_2 = composerImpl.m()
        val materialized: o_2 = u0.a_2.c(composer, columnModifier)
        val nodeFactory: i_2 = r1.j_2.b
        val applier: c3.s_2 = composerImpl.a_3
        composerImpl.T()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.c0()
        }
        i0.d_2.O(r1.j_2.f, composer, measurePolicy)
        i0.d_2.O(r1.j_2.e, composer, localMap)
        val setCompositeKey: r1.h_2 = r1.j_2.g
        // The composite key is written through setCompositeKey when O is true or when G returns
        // something other than compositeKey.
        if (composerImpl.O || composerImpl.G() != compositeKey) {
            b.b_2.j(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        i0.d_2.O(r1.j_2.d, composer, materialized)
        val inkColor = colors.ink
        val horizontalPadding = 16f
        val verticalPadding = 8f
        val baseModifier = u0.l_2.a
        val hintModifier: o_2 = androidx.compose.foundation.layout.a_2.g(baseModifier, horizontalPadding, verticalPadding)
        y4.b(
            "Tap songs to select them. You can add one or several at a time.", hintModifier, inkColor, 0L, null, null,
            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131064,
        )
        val query = queryValue(queryDelegate)
        composerImpl.Q(5004770)
        val vmChanged = composerImpl.h(vm)
        var queryHandler = composerImpl.G()
        val empty: v0_2 = i0.l_2.a
        // The query handler captures vm, so it is rebuilt when h(vm) reports a change or when G
        // returns the l_2.a marker value.
        if (vmChanged || queryHandler === empty) {
            queryHandler = AddSongsQueryChanged(vm)
            composerImpl.Z(queryHandler)
        }
        val onQueryChange = queryHandler as h4.e_2
        composerImpl.p(false)
        val defaultStyle = l0_2.d
        val fieldInk = colors.ink
        val baseSize = a.a_2.B(16)
        val textScale = textScaleValue(textScaleDelegate)
        a.a_2.p(baseSize)
        // Font size scaled by the user's text scale.
        val scaledSize = a.a_2.L(0xff00000000L and baseSize, m2.m_2.c(baseSize) * textScale)
        // Only the search field uses scaledSize. The hint above is drawn without textScale in this
        // code.
        val textStyle = l0_2(fieldInk, scaledSize, null, 0L, 0, 0L, 16777212)
        val textFieldColors: u4 = f0.compose(composer) { fieldColors() }
        val shape: w.d_2 = Square
        val fieldModifier: o_2 = androidx.compose.foundation.layout.a_2.g(c_2.a, horizontalPadding, verticalPadding)
        l2_2.a(
            query, onQueryChange as b4.c_2, fieldModifier, false, textStyle,
            `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda$1329748170$app_release`(), null, null, null, true,
            0, 0, shape, textFieldColors, composer, 1573248,
        )
        // An empty shown list always shows the message instead of an empty lazy list. The search
        // field stays above it in both cases.
        if (shown.isEmpty()) {
            composerImpl.Q(-1911123151)
            y4.b(
                "No audio files to choose from. Allow access on Dir, or copy music onto this phone.",
                androidx.compose.foundation.layout.a_2.f(baseModifier, 24f), colors.ink, 0L, null, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131064,
            )
            composerImpl.p(false)
        } else {
            composerImpl.Q(-1910779857)
            composerImpl.Q(-1224400529)
            // The rows lambda is rebuilt when shown or colors change per h, or when
            // textScaleDelegate changes per f. Otherwise the lambda kept on the composer is passed
            // to the list again.
            val invalid = composerImpl.h(shown) or composerImpl.h(colors) or composerImpl.f(textScaleDelegate)
            var rowsContent = composerImpl.G()
            if (invalid || rowsContent === empty) {
                val content = b4.c_2 { scope ->
                    songRows(shown, colors, selectedDelegate, textScaleDelegate, infoTrackDelegate, scope as s.q_2)
                }
                composerImpl.Z(content)
                rowsContent = content
            }
            val rows = rowsContent as b4.c_2
            composerImpl.p(false)
            // fill is passed so that the lazy list takes the remaining space of the column.
            n.c1_2.c(6, 254, rows, composer, null, null, null, null, null, fill, false)
            composerImpl.p(false)
        }
        // This p(true) follows T and the node setup above, while each Q group in this method
        // closes with p(false).
        composerImpl.p(true)
    }

    companion object {
        @JvmStatic
        fun songRows(
            list: List<Track>,
            colors: PlayerColors,
            selectedDelegate: c1_2<Set<String>>,
            textScaleDelegate: q2_2<Float>,
            infoTrackDelegate: c1_2<Track?>,
            lazyListScope: s.q_2,
        ): m_2 = addSongRows(list, colors, selectedDelegate, textScaleDelegate, infoTrackDelegate, lazyListScope)

        @JvmStatic
        fun songKey(index: Int, track: Track): Any = trackUriKey(index, track)

        // Adds one row per track, keyed by the track's URI.
        private fun addSongRows(
            list: List<Track>,
            colors: PlayerColors,
            selectedDelegate: c1_2<Set<String>>,
            textScaleDelegate: q2_2<Float>,
            infoTrackDelegate: c1_2<Track?>,
            lazyListScope: s.q_2,
        ): m_2 {
            // IntObjectInvoker(0) and the list go into AddSongsItemKey, which supplies the
            // per-index keys for the size items registered below.
            val keyLambda = IntObjectInvoker(0)
            val size = list.size
            val keys = AddSongsItemKey(
                keyLambda,
                list,
            )
            val contentTypes = AddSongsContentTypeLambda(list)
            // list is passed both as items and as shown, so the row's divider check and its track
            // lookup use the same list.
            val rowContent = AddSongsItemContent(list, colors, list, selectedDelegate, textScaleDelegate, infoTrackDelegate)
            val composableRow = q0.a_2(-1091073711, true, rowContent)
            (lazyListScope as s.g_2).a(size, keys, contentTypes, composableRow)
            return m_2.a
        }

        /**
         * The key is the URI string alone. Rows keep their key when the list is reordered, and two
         * tracks with the same URI give equal keys.
         */
        private fun trackUriKey(index: Int, track: Track): Any = track.uri.toString()
    }
}
