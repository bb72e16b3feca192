/*
 * Always returns null for any index, but reads items[index] first, so that lookup still runs.
 */
package app.musicplayer

import kotlin.jvm.functions.Function1

internal class ItemsIndexedEmpty(
    private val items: List<Track>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
