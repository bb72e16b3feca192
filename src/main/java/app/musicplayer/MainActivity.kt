package app.musicplayer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import f0.cast

/** The app's one activity: the launcher starts it and the playback notification opens it. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app root, MusicApp, as the compiled form holds it.
        setContent(content = cast(`ComposableSingletons$MainActivityKt`.`lambda$_194314753`))
    }
}
