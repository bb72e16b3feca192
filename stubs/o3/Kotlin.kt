// Stands for the minified names that the shipped build gave the kotlin package: Unit (whose
// INSTANCE R8 named `a`).
@file:Suppress("ClassName")

package o3

typealias m_2 = Unit

/** Unit.INSTANCE */
val Unit.a: Unit get() = Unit
