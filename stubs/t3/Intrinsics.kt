// Stands for t3.a_2, the shipped build's minified name for kotlin.coroutines.intrinsics'
// CoroutineSingletons; hands on to the real COROUTINE_SUSPENDED marker.
@file:Suppress("ClassName", "PropertyName")

package t3

object a_2 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
