/*
 * Flips one track's membership in the selected-URI set: when on is true its URI string is removed,
 * otherwise it is added. The new set is written back through setSelectedUris.
 */
package app.musicplayer

import i0.c1_2

internal class AddSongsToggleAction(
	private val on: Boolean,
	private val track: Track,
	private val selectedState: c1_2<Set<String>>
) : () -> Unit {
	
	fun toggleSelection() {
		setSelectedUris(
			selectedState,
			if (on) {
				selectedUris(selectedState) - track.uri.toString()
			} else {
				selectedUris(selectedState) + track.uri.toString()
			}
		)
	}
	
	override fun invoke() {
		toggleSelection()
	}
}
