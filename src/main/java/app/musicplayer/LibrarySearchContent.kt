package app.musicplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * Collapse or expand the search field, clearing the query when it closes.
 */
internal fun PlayerViewModel.toggleSearchOpen(
    searchOpenDelegate: MutableState<Boolean>
) {
    var searchOpen by searchOpenDelegate
    searchOpen = !searchOpen
    // Only closing clears the query, so reopening always starts from an empty field.
    if (!searchOpen) setQuery("")
}
