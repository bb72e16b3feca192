package app.musicplayer

import kotlin.jvm.internal.Lambda

// Content type of a song row: reads the row's track and reports no content type.
class AddSongsContentTypeLambda(private val items: List<Track>) : Lambda<Any?>(1), b4.c_2 {
    override fun invoke(value: Any?): Any? = invoke((value as Number).toInt())

    fun invoke(index: Int): Any? {
        // Indexing throws for an index outside items, even though null is always returned.
        items[index]
        return null
    }
}
