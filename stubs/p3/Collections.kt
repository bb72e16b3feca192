// Stands for the minified names that the shipped build gave kotlin.collections; each hands on to
// the real library.
@file:Suppress("ClassName")

package p3

object m_2 {
    /** listOf(vararg) */
    fun <T> I(vararg elements: T): List<T> = listOf(*elements)

    /** lastIndex */
    fun H(list: List<*>): Int = list.lastIndex
}

object v_2 {
    /** EmptySet */
    @JvmField
    val d: Set<Nothing> = emptySet()
}
