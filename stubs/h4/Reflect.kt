// Stands for h4.e_2, the type that the shipped build casts a remembered function reference to
// before handing it on as a callback (R8's name for kotlin.reflect.KFunction). Here it names
// kotlin.Function, KFunction's supertype, which the readable callback classes also implement.
@file:Suppress("ClassName")

package h4

typealias e_2 = Function<*>
