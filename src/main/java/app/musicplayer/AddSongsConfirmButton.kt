package app.musicplayer

import androidx.compose.foundation.layout.c_2

import f0.p2_2
import f0.y4

import i0.*
import i0.c1_2
import i0.l_2
import i0.m_2
import i0.q2_2
import i0.q_2

import q0.f_2

import r.j0_2
import r.p0_2

import u0.o_2

internal class AddSongsConfirmButton(
	private val colors: PlayerColors,
	private val allState: q2_2<List<Track>>,
	private val vm: PlayerViewModel,
	private val selectedState: c1_2<Set<String>>
) : (m_2, Int) -> Unit {
	
	companion object {
		
		/**
		 * Keeps the tracks from allTracks whose uri string is in the selection, in track-list
		 * order; selected uris matching no track are dropped.
		 */
		private fun addToPlaylistOfSelected(vm: PlayerViewModel, allState: q2_2<List<Track>>, selectedState: c1_2<Set<String>>) {
			val selectedTracks = allTracks(allState).filter {
				tr: Track -> (selectedUris(selectedState).contains(tr.uri.toString()))
			}
			vm.addToPlaylist(selectedTracks)
		}
	}
	
	override fun invoke(composer: m_2, changed: Int) {
		if ((changed and 3) == 2) {
			if (((composer as q_2)).x()) {
				composer.L()
				return
			}
		}
		// Nothing selected means disabled, so the prompt label shows instead of a count.
		val enabled = !selectedUris(selectedState).isEmpty()
		val shape: w.d_2 = Sharp
		val defaults: j0_2 = f0.w_2.a
		val buttonColors: f0.v_2 = f0.w_2.a(
			colors.accent, colors.onAccent,
			b1.s_2.b(colors.accent, 0.4f), b1.s_2.b(colors.onAccent, 0.7f), composer, 0
		)
		val modifier: o_2 = c_2.b(androidx.compose.foundation.layout.a_2.f(c_2.a, 16), 52)
		val q = composer as q_2
		// Remembered click handler, recreated when the track list or view model changes
		q.Q(-1746271574)
		// Uses or, not ||, so both f and h always run even when the first already reports a
		// change.
		val invalid = q.f(allState) or q.h(vm)
		val model = vm
		val all = allState
		val selected = selectedState
		var onClick = q.G()
		if (invalid || onClick === l_2.a) {
			onClick = { addToPlaylistOfSelected(model, all, selected) }
			q.Z(onClick)
		}
		q.p(false)
		p2_2.b(
			onClick as () -> Unit, modifier, enabled, shape, buttonColors, null, null,
			f_2.b(266341972, AddSongsConfirmLabel(selectedState), q), q, 805309488, 480
		)
	}
}

/**
 * Shows a prompt for an empty selection, otherwise the count, e.g. 3 selected uris give "Add 3 to
 * playlist".
 */
internal class AddSongsConfirmLabel(
	private val selectedState: c1_2<Set<String>>
) : (p0_2, m_2, Int) -> Unit {
	
	override fun invoke(scope: p0_2, composer: m_2, changed: Int) {
		if ((changed and 0x11) == 16) {
			if (((composer as q_2)).x()) {
				composer.L()
				return
			}
		}
		y4.b(
			if (selectedUris(selectedState).isEmpty()) {
				"Select one or several songs"
			} else {
				"Add " + selectedUris(selectedState).size + " to playlist"
			},
			null, 0L, 0L, null, f2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038
		)
	}
}
