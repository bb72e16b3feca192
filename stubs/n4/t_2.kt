// Stands for the minified name `n4.t_2` of the shipped build (kotlinx.coroutines' StateFlow factory);
// `b` hands on to the real kotlinx.coroutines.flow.MutableStateFlow(value).
package n4

object t_2 {
    fun <T> b(value: T): o_2<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
