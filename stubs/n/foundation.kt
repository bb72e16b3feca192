/*
 * Stands for the minified names of compose foundation 1.7.6 (androidx.compose.foundation and its
 * lazy lists) in the shipped build that Kotlin callers use, and hands on to it. p_2 and q_2 beside
 * it are Java.
 */
package n

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import f0.cast
import f0.compose
import f0.dflt

object c1_2 {
    /**
     * LazyColumn, its content a lambda on the list's scope, handed it as an s.g_2. R8 dropped userScrollEnabled (7), always
     * true; the other indices are the real ones: modifier 0, state 1, contentPadding 2,
     * reverseLayout 3, verticalArrangement 4, horizontalAlignment 5, flingBehavior 6.
     */
    fun c(
        changed: Int, default: Int, content: Any, composer: Composer, state: LazyListState?,
        contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, modifier: Modifier?,
        reverseLayout: Boolean,
    ) = compose(composer) {
        val reverse = if (default.dflt(3)) false else reverseLayout
        LazyColumn(
            if (default.dflt(0)) Modifier else modifier!!,
            if (default.dflt(1)) rememberLazyListState() else state!!,
            if (default.dflt(2)) PaddingValues(0.dp) else contentPadding!!,
            reverse,
            if (default.dflt(4)) (if (reverse) Arrangement.Bottom else Arrangement.Top) else verticalArrangement!!,
            if (default.dflt(5)) Alignment.Start else horizontalAlignment!!,
            if (default.dflt(6)) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            content = { cast<(Any?) -> Any?>(content)(s.g_2(this)) },
        )
    }

    /** Modifier.verticalScroll(state). */
    fun E(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)

    /** rememberScrollState(), in the caller's composer. */
    fun y(composer: Composer): ScrollState = compose(composer) { rememberScrollState() }
}
