/*
 * Turns an (index, item) key function into an index-only one by looking up items[i].
 */
package app.musicplayer

class AddSongsItemKey(
	private val key: (Int, Any?) -> Any?,
	private val items: List<*>
) : (Int) -> Any? {
	
	override fun invoke(i: Int): Any? {
		return key.invoke(i, items[i])
	}
}
