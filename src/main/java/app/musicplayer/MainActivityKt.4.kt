package app.musicplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * An Int argument is a percentage, so corners are 4% of the shorter side, not 4dp.
 */
private val Square = RoundedCornerShape(4)

@Composable
fun MakerNoteAccordion() {
    val colors = LocalPlayerColors.current
    // Plain remember does not survive activity recreation or leaving composition, so the note
    // reopens collapsed.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Header row toggles the note open and closed
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.chrome, Square)
                .clickable { expanded = !expanded }
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight takes all spare width, pinning the toggle icon to the right edge.
            Text(
                text = "The maker of this app says",
                modifier = Modifier.weight(1f),
                color = colors.onChrome,
                fontWeight = FontWeight.Bold,
            )
            // The description follows the action a tap will perform, so screen readers announce
            // the next state.
            Icon(
                imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = if (expanded) "Collapse" else "Expand",
                tint = colors.onChrome,
            )
        }
        // The body is removed from composition, not hidden, while collapsed.
        if (expanded) {
            Text(
                text =
                    "This app lists audio files already stored on your phone and plays them. It cannot reach the Internet " +
                        "— there is no INTERNET permission in the app — so your music stays on the device.\n\n" +
                        "It does need permission to see audio files (so Dir can list all files on this phone) and, on newer " +
                        "Android versions, notification permission so you can pause from the now-playing notification. " +
                        "Playing after you leave the screen uses a foreground service of type mediaPlayback, which " +
                        "Android requires for background music. Play These uses the system file picker instead, so it " +
                        "does not need that audio permission. Dir can also use a folder you pick, including folders " +
                        "inside it.\n\n" +
                        "If you turn on Include video files, newer Android will also ask for video permission. Pictures " +
                        "are not shown; only sound is played when the phone can do that.\n\n" +
                        "Saved playlists stay in this app’s private storage on the phone.\n\n" +
                        "I installed this on a phone and when it installed I checked and noticed that the phone gave this app Sensors permissions upon install, but that is not requested by this app (it is therefore something done by your Android/GrapheneOS phone), and you can go in your phone's Settings to Apps > click on " +
                        "MUSICPLAYER > Permissions, and take away Sensors permissions, and it will not affect how the app runs, and your phone won't give Sensors permissions to it again.",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.glass, Square)
                    .padding(16.dp),
                color = colors.ink,
            )
        }
    }
}

@Composable
fun MusicApp(model: PlayerViewModel = viewModel()) {
    // The parameter defaults to the activity-scoped view model, so every screen shares one
    // instance.
    val vm = model
    val screen by vm.screen.collectAsState()
    val textScale by vm.textScale.collectAsState()
    val boost by vm.boost.collectAsState()
    val includeVideo by vm.includeVideo.collectAsState()
    val themeId by vm.theme.collectAsState()
    // Keyed on themeId, so the palette is rebuilt only when the theme changes, not on every
    // recomposition.
    val colors = remember(themeId) { PlayerColors.of(themeId) }
    // The cast throws unless this is hosted directly in MainActivity, so previews or other hosts
    // fail here.
    val activity = LocalContext.current as MainActivity
    // Keep the system bar icons readable against the current theme
    SideEffect {
        // SideEffect runs after every successful recomposition, so the bar icons follow each theme
        // change without extra keys.
        activity.window.decorView.let { v ->
            val wic = WindowCompat.getInsetsController(activity.window, v)
            wic.isAppearanceLightStatusBars = colors.lightStatusIcons
            // Navigation bar icons deliberately reuse lightStatusIcons; each theme supplies a
            // single flag for both bars.
            wic.isAppearanceLightNavigationBars = colors.lightStatusIcons
        }
    }
    CompositionLocalProvider(
        LocalPlayerColors provides colors,
    ) {
        // Every theme goes through lightColorScheme, so any role not listed here keeps the light
        // defaults.
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = colors.accent,
                onPrimary = colors.onAccent,
                background = colors.washMist,
                surface = colors.chrome,
                onSurface = colors.onChrome,
                onBackground = colors.ink,
            ),
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = colors.washMist,
            ) {
                // This replaces the whole inherited text style rather than merging, so only
                // fontSize is set; for example, a textScale of 1.5 gives 21sp.
                CompositionLocalProvider(LocalTextStyle provides TextStyle(fontSize = (14f * textScale).sp)) {
                    // Screen is read through a state delegate, so Kotlin cannot smart-cast it,
                    // which is why each branch casts again with "as".
                    when (screen) {
                        Screen.Menu -> MenuScreen(
                            model = vm,
                            theme = themeId,
                            textScale = textScale,
                            boost = boost,
                            onBoost = { vm.setBoost(it) },
                            includeVideo = includeVideo,
                            onIncludeVideo = { vm.setIncludeVideo(it) },
                            onTextScale = { vm.setTextScale(it) },
                            onTheme = { vm.setTheme(it) },
                        )
                        is Screen.Dir -> DirScreen(
                            chooseSaves = (screen as Screen.Dir).chooseSaves,
                            model = vm,
                            includeVideo = includeVideo,
                            onIncludeVideo = { vm.setIncludeVideo(it) },
                            screen = screen,
                            changeScreen = { vm.setScreen(it) },
                        )
                        is Screen.ChooseList -> ChooseListScreen(
                            model = vm,
                            textScale = textScale,
                        )
                        is Screen.EditList -> EditListScreen(
                            model = vm,
                            id = (screen as Screen.EditList).id,
                            name = (screen as Screen.EditList).name,
                            saved = (screen as Screen.EditList).saved,
                            textScale = textScale,
                            boost = boost,
                            includeVideo = includeVideo,
                            screen = screen,
                            selectedIds = (screen as Screen.EditList).selectedIds,
                            changeScreen = { vm.setScreen(it) },
                        )
                        is Screen.Twee -> TweeScreen(
                            model = vm,
                            id = (screen as Screen.Twee).id,
                            indices = (screen as Screen.Twee).indices,
                            caveats = (screen as Screen.Twee).caveats,
                            seed = (screen as Screen.Twee).seed,
                            includeVideo = includeVideo,
                            boost = boost,
                            textScale = textScale,
                            window = (screen as Screen.Twee).window,
                            turns = (screen as Screen.Twee).turns,
                            shuffle = (screen as Screen.Twee).shuffle,
                            screen = screen,
                            changeScreen = { vm.setScreen(it) },
                        )
                        // Spit and ManagePlaylistFiles are matched by identity because they carry
                        // no data.
                        Screen.Spit -> SpitScreen(
                            model = vm,
                            textScale = textScale,
                        )
                        Screen.ManagePlaylistFiles -> ManagePlaylistFilesScreen(
                            model = vm,
                            textScale = textScale,
                        )
                    }
                }
            }
        }
    }
}
