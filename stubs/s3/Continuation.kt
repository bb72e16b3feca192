// Stands for s3.d_2, the shipped build's minified name for kotlin.coroutines.Continuation, as the
// compiled coroutine bodies hold it: untyped, since they declare a `context` of their own and so
// can't be Continuations themselves (see u3.i_2). The continuations passed in are the real ones.
@file:Suppress("ClassName")

package s3

typealias d_2 = Any?
