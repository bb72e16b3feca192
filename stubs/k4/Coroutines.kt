// Stands for the minified names that the shipped build gave kotlinx.coroutines (1.8.1) and the
// Kotlin exception that a when without a match throws; each hands on to the real library.
@file:Suppress("ClassName")

package k4

import f0.dflt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias w_2 = CoroutineScope

typealias o_2 = NoWhenBranchMatchedException

object x_2 {
    /**
     * launch: [block] is the coroutine body, a suspend function of the scope. A set bit 0 (the
     * context) in [default] means the default context.
     */
    fun n(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, default: Int): Job =
        scope.launch(if (default.dflt(0) || context == null) EmptyCoroutineContext else context, CoroutineStart.DEFAULT, block)
}
