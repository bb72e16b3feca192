/*
 * Lays out one row of the add-songs list. A node built from a row policy with vertical alignment
 * b_2.n holds an info button and a selection checkbox. The info button stores the track in
 * infoTrackState. The checkbox shows the on flag and, when toggled, adds or removes the track's
 * URI string in selectedState. Both handlers are kept in composer slots and rebuilt only when
 * h(track) reports a different track.
 */
package app.musicplayer

import f0.g0_2
import f0.i1_2
import f0.m0_2
import f0.p2_2
import f0.N
import f0.a
import f0.b_3
import f0.c
import f0.d
import f0.e
import f0.f
import f0.g
import f0.h
import f0.i
import f0.j
import f0.k
import f0.l

import i0.*
import i0.c1_2
import i0.m_2
import i0.n1_2
import i0.q_2
import i0.v0_2

import r.n0_2
import r.o0_2

import r1.i_2

import u0.b_2
import u0.f_2
import u0.l_2
import u0.o_2

internal class AddSongsTrackRow(
	private val track: Track,
	private val on: Boolean,
	private val colors: PlayerColors,
	private val infoTrackState: c1_2<Track?>,
	private val selectedState: c1_2<Set<String>>
) : (m_2, Int) -> Unit {
	
	override fun invoke(composer: m_2, changed: Int) {
		if ((changed and 3) == 2) {
			if (((composer as q_2)).x()) {
				composer.L()
				return
			}
		}
		val verticalAlignment: f_2 = b_2.n
		val rowPolicy: o0_2 = n0_2.a(r.j_2.a, verticalAlignment, composer, 48)
		val q = composer as q_2
		// The key hash is read before the node is emitted so that it can be compared with the slot
		// value further down.
		val compositeKeyHash = q.P
		val localMap: n1_2 = q.m()
		val modifier: o_2 = u0.a_2.c(composer, l_2.a)
		val factory: i_2 = r1.j_2.b
		// Emit the row node, creating it on first composition and reusing it afterwards
		q.T()
		if (q.O) {
			q.l(factory)
		} else {
			q.c0()
		}
		i0.d_2.O(r1.j_2.f, composer, rowPolicy)
		i0.d_2.O(r1.j_2.e, composer, localMap)
		val setCompositeKeyHash: r1.h_2 = r1.j_2.g
		// The hash is written through setCompositeKeyHash when O is true or when the value read by
		// G() differs from the captured hash.
		if (q.O || q.G() != compositeKeyHash) {
			b.b_2.j(compositeKeyHash, q, compositeKeyHash, setCompositeKeyHash)
		}
		i0.d_2.O(r1.j_2.d, composer, modifier)
		
		// Info button, opens the file information for this track
		q.Q(-1633490746)
		val trackChanged = q.h(track)
		var onInfoClick = q.G()
		val empty: v0_2 = i0.l_2.a
		if (trackChanged || onInfoClick === empty) {
			// Only track is checked by h, so a handler is reused for the same track even though it
			// writes into infoTrackState.
			onInfoClick = { setSelectedTrack(infoTrackState, track) }
			q.Z(onInfoClick)
		}
		q.p(false)
		p2_2.e(
			onInfoClick as () -> Unit, null, false, null,
			q0.f_2.b(168077485, AddSongsInfoIcon(colors), composer), composer, 196608
		)
		
		// Selection checkbox
		q.Q(-1633490746)
		val trackChangedAgain = q.h(track)
		var onCheckedChange = q.G()
		if (trackChangedAgain || onCheckedChange === empty) {
			// A true value adds the URI and false removes it. Adding a URI that is already
			// present, or removing one that is absent, leaves an equal set, because Set plus and
			// minus ignore such items.
			onCheckedChange = { checked: Boolean ->
				setSelectedUris(
					selectedState,
					if (checked) {
						selectedUris(selectedState) + track.uri.toString()
					} else {
						selectedUris(selectedState) - track.uri.toString()
					}
				)
			}
			q.Z(onCheckedChange)
		}
		q.p(false)
		// The colors are unpacked to raw Long values so they can be compared with the 16L marker
		// below.
		val accent = colors.accent.value.toLong()
		val ink = colors.ink.value.toLong()
		val onAccent = colors.onAccent.value.toLong()
		val disabledColor = b1.s_2.g
		val theme = q.k(f0.p0_2.a) as f0.n0_2
		var defaults: g0_2? = theme.N
		if (defaults == null) {
			// Default checkbox colors are built once from the theme and cached on it
			defaults = g0_2(
				f0.p0_2.b(theme, h0.a_2.d),
				b1.s_2.f,
				f0.p0_2.b(theme, h0.a_2.b),
				b1.s_2.f,
				b1.s_2.b(f0.p0_2.b(theme, h0.a_2.c), 0.38f),
				b1.s_2.f,
				b1.s_2.b(f0.p0_2.b(theme, h0.a_2.c), 0.38f),
				f0.p0_2.b(theme, h0.a_2.b),
				f0.p0_2.b(theme, h0.a_2.f),
				b1.s_2.b(f0.p0_2.b(theme, h0.a_2.c), 0.38f),
				b1.s_2.b(f0.p0_2.b(theme, h0.a_2.e), 0.38f),
				b1.s_2.b(f0.p0_2.b(theme, h0.a_2.c), 0.38f)
			)
			theme.N = defaults
		}
		val uncheckedColor = b1.s_2.f
		// 16L marks an unspecified color, which falls back to the default
		val color1 = if (onAccent == 16L) defaults.a else onAccent
		val color2 = if (uncheckedColor != 16L) uncheckedColor else defaults.b_3
		val color3 = if (accent != 16L) accent else defaults.c
		val color4 = if (uncheckedColor != 16L) uncheckedColor else defaults.d
		val color5 = if (disabledColor != 16L) disabledColor else defaults.e
		val color6 = if (uncheckedColor == 16L) defaults.f else uncheckedColor
		val color7 = if (disabledColor != 16L) disabledColor else defaults.g
		val color8 = if (accent != 16L) accent else defaults.h
		val color9 = if (ink != 16L) ink else defaults.i
		val color10 = if (disabledColor != 16L) disabledColor else defaults.j
		val color11 = if (disabledColor != 16L) disabledColor else defaults.k
		val color12 = if (disabledColor == 16L) defaults.l else disabledColor
		m0_2.a(
			on, onCheckedChange as (Boolean) -> Unit, null, false,
			g0_2(color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12),
			composer, 0
		)
		q.p(true)
	}
}

/**
 * Draws the icon from d4.a_2.x() in the palette's ink color through i1_2.a, with the text "View
 * file information".
 */
internal class AddSongsInfoIcon(
	private val colors: PlayerColors
) : (m_2, Int) -> Unit {
	
	override fun invoke(composer: m_2, changed: Int) {
		if ((changed and 3) == 2) {
			if (((composer as q_2)).x()) {
				composer.L()
				return
			}
		}
		i1_2.a(d4.a_2.x(), "View file information", null, colors.ink, composer, 48, 4)
	}
}
