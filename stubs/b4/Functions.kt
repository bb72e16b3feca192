// Stands for the minified names that the shipped build gave Kotlin's function interfaces
// (kotlin.jvm.functions); each is the real interface with untyped arguments.
@file:Suppress("ClassName", "FunctionName")

package b4

typealias a_2 = () -> Any?

typealias c_2 = (Any?) -> Any?

typealias e_2 = (Any?, Any?) -> Any?

typealias f_2 = (Any?, Any?, Any?) -> Any?

typealias g_2 = (Any?, Any?, Any?, Any?) -> Any?

/** A Function1 written as a lambda. */
fun c_2(block: (Any?) -> Any?): c_2 = block
