// Stands for the minified names that the shipped build gave the composable lambdas of
// androidx.compose.runtime.internal (Compose runtime 1.7.6); each hands on to the real
// ComposableLambda.
@file:Suppress("ClassName")

package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import f0.compose

/**
 * ComposableLambdaImpl: `a_2(key, tracked, block)` is composableLambdaInstance. The compiled code
 * holds it as a function of 2, 3 or 4 untyped arguments (the last two are the composer and the
 * changed mask), so it is one; each call goes to the real lambda.
 */
class a_2(private val lambda: ComposableLambda) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {

    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, block))

    override fun invoke(composer: Any?, changed: Any?): Any? = lambda(composer as Composer, changed as Int)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        lambda(p1, composer as Composer, changed as Int)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        lambda(p1, p2, composer as Composer, changed as Int)
}

object f_2 {
    /** rememberComposableLambda(key, tracked = true, block) in the caller's composer. */
    fun b(key: Int, block: Any, composer: Composer): a_2 = compose(composer) {
        val lambda = rememberComposableLambda(key, true, block)
        remember(lambda) { a_2(lambda) }
    }
}
