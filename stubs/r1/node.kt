/*
 * Stands for the minified type names of compose ui 1.7.6's ComposeUiNode in the shipped build, the
 * node constructor's and the node setters' function types, and hands on to the real function types
 * (ComposeUiNode itself is internal to Kotlin callers, so they stay open). j_2 beside it holds the
 * values.
 */
package r1

typealias i_2 = Function0<*>
typealias h_2 = Function2<*, *, Unit>
