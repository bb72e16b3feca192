package app.musicplayer

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope

// Top bar of the library screen: the search toggle, the sort action (folder tab
// only) and settings, followed by the source tab bar.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LibraryTopBar(
    vm: PlayerViewModel,
    searchOpenDelegate: MutableState<Boolean>,
    colors: PlayerColors,
    scope: CoroutineScope,
    tabDelegate: State<LibraryTab>,
    snackbarHostState: SnackbarHostState
) {
    // Reading the tab here makes the whole column recompose on a tab change, updating both the
    // sort action and the tab bar.
    val tab by tabDelegate
    Column {
        CenterAlignedTopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = { vm.toggleSearchOpen(searchOpenDelegate) }) {
                    // Read inside the button content, so the icon always matches the current
                    // search state.
                    val searchOpen by searchOpenDelegate
                    Icon(
                        imageVector = if (searchOpen) Icons.Filled.Close else Icons.Filled.Search,
                        contentDescription = null,
                        tint = colors.accent
                    )
                }
            },
            actions = {
                // Sorting only applies to the folder listing.
                if (tab == LibraryTab.Dir) {
                    // On tabs other than Dir there is no way to cycle the sort from this bar.
                    IconButton(onClick = { vm.cycleSortAndAnnounce(scope, snackbarHostState) }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.List, contentDescription = null)
                    }
                }
                IconButton(onClick = vm::openSettings) {
                    Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
                }
            },
            colors = barColors()
        )
        // The tab bar gets the current tab and reports selections to vm::setTab.
        SourceTabBar(tab, vm::setTab)
    }
}
