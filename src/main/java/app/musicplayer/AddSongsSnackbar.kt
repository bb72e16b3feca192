/*
 * Draws a snackbar for the given data through m4_2.b, using the Square shape and the palette's
 * chrome and onChrome colors.
 */
package app.musicplayer

import f0.m4_2
import f0.w3_2

import i0.*
import i0.m_2
import i0.q_2

internal class AddSongsSnackbar(
	private val colors: PlayerColors
) : (w3_2, m_2, Int) -> Unit {
	
	override fun invoke(data: w3_2, composer: m_2, changed: Int) {
		var dirty = changed
		// f(data) chooses whether 4 or 2 is merged in, and this happens only when bits 1 and 2 of
		// changed are both clear.
		if ((dirty and 6) == 0) {
			dirty = dirty or if ((composer as q_2).f(data)) 4 else 2
		}
		if ((dirty and 0x13) == 18) {
			if (((composer as q_2)).x()) {
				composer.L()
				return
			}
		}
		val chrome = colors.chrome
		val onChrome = colors.onChrome
		m4_2.b(data, null, Square, chrome, onChrome, 0L, 0L, 0L, composer, (dirty and 0xe) or 0xc00, 454)
	}
}
