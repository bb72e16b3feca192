/*
 * Forwards every change to the search text, unchanged, to the view model's setQuery.
 */
package app.musicplayer

internal class AddSongsQueryChanged(
	private val vm: PlayerViewModel
) : (String) -> Unit {
	
	override fun invoke(query: String) {
		vm.setQuery(query)
	}
}
