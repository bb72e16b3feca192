/*
 * Draws a track's artist label through y4.b in the ink color faded by b1.s_2.b with 0.75, at size
 * 14 multiplied by textScaleValue(textScaleState).
 */
package app.musicplayer

import f0.y4

import i0.*
import i0.m_2
import i0.q2_2
import i0.q_2

internal class AddSongsTrackArtist(
	private val track: Track,
	private val colors: PlayerColors,
	private val textScaleState: q2_2<Float>
) : (m_2, Int) -> Unit {
	
	override fun invoke(composer: m_2, changed: Int) {
		if ((changed and 3) == 2) {
			if (((composer as q_2)).x()) {
				composer.L()
				return
			}
		}
		val artistLabel = track.artistLabel
		val fadedInk = b1.s_2.b(colors.ink, 0.75f)
		// 14 sp multiplied by the current text scale
		val fontSize = a.a_2.B(14)
		val scale = textScaleValue(textScaleState)
		a.a_2.p(fontSize)
		// The mask keeps the high bits of the packed size and the value from m2.m_2.c is
		// multiplied by scale; for example, a scale of 1.5 gives 21 sp.
		y4.b(
			artistLabel, null, fadedInk, a.a_2.L(0xff00000000L and fontSize, m2.m_2.c(fontSize) * scale), null, null,
			null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120818
		)
	}
}
