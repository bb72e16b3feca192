/*
 * Stands for the minified names of compose foundation 1.7.6's lazy lists
 * (androidx.compose.foundation.lazy) in the shipped build, and hands on to them.
 */
package s

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import f0.cast

typealias q_2 = LazyListScope
typealias c_2 = LazyItemScope

/**
 * The list's scope as the shipped build's implementation of LazyListScope, which the compiled
 * content casts its scope to; it hands on to the real scope, which the stubs' LazyColumn wraps.
 */
class g_2(scope: LazyListScope) : LazyListScope by scope {
    /**
     * items(count, key, contentType, itemContent); the compiled item content is a
     * (LazyItemScope, Int, Composer, Int) lambda.
     */
    fun a(count: Int, key: Any?, contentType: Any, itemContent: Any) =
        items(count, cast(key), cast(contentType)) { index ->
            cast<(LazyItemScope, Int, Composer, Int) -> Any?>(itemContent)(this, index, currentComposer, 0)
        }
}
