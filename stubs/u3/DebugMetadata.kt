// Stands for u3.e_2, the shipped build's minified name for Kotlin's coroutine debug annotation
// (kotlin.coroutines.jvm.internal.DebugMetadata, internal to the Kotlin library, so it can't be
// named here): it records where a coroutine body came from and does nothing else.
@file:Suppress("ClassName")

package u3

@Target(AnnotationTarget.CLASS)
annotation class e_2(
    val c: String = "",
    val f: String = "",
    val l: IntArray = [],
    val m: String = "",
)
