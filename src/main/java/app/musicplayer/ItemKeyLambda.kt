/*
 * Turns an index into a list key by passing the index and the track at that index to key.
 */
package app.musicplayer

import kotlin.jvm.functions.Function1

internal class ItemKeyLambda(
    private val key: (Int, Track) -> Any,
    private val items: List<Track>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
