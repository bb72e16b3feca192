// Stands for u3.i_2, the shipped build's minified name for Kotlin's SuspendLambda, the base of a
// compiled coroutine body. The real class is internal to the Kotlin library, and the compiled
// bodies here declare a `context` of their own, which a Continuation can't; so this small base
// keeps what they use: create and invokeSuspend. Such a body runs when the coroutine machinery
// invokes it as a function of the scope and the continuation, and hands back its result directly.
@file:Suppress("ClassName")

package u3

@Suppress("UNUSED_PARAMETER")
abstract class i_2(arity: Int, completion: s3.d_2) {
    open fun create(value: Any?, completion: s3.d_2): s3.d_2 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    protected abstract fun invokeSuspend(result: Any?): Any?
}
