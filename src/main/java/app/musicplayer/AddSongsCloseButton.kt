/*
 * Renders the add-songs close button by passing p2_2.e a click handler bound to the view model's
 * closeAddSongs, plus a shared content lambda from the ComposableSingletons object.
 */
package app.musicplayer

import f0.p2_2

import i0.*
import i0.l_2
import i0.m_2
import i0.q_2

internal class AddSongsCloseButton(
	private val vm: PlayerViewModel
) : (m_2, Int) -> Unit {
	
	override fun invoke(composer: m_2, changed: Int) {
		// When the low two bits of changed equal 2 and x() returns true, L() is called and nothing
		// is drawn.
		if ((changed and 3) == 2) {
			if (((composer as q_2)).x()) {
				composer.L()
				return
			}
		}
		val model = vm
		val q = composer as q_2
		// Remembered click handler, recreated when the view model changes
		q.Q(5004770)
		val modelChanged = q.h(model)
		var onClick = q.G()
		// The bound reference is rebuilt only when h reports a different view model or the slot
		// read by G() holds l_2.a; otherwise the stored one is reused.
		if (modelChanged || onClick === l_2.a) {
			onClick = model::closeAddSongs
			q.Z(onClick)
		}
		q.p(false)
		p2_2.e(
			onClick as () -> Unit, null, false, null,
			`ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda$1697339016$app_release`(), q, 196608
		)
	}
}
