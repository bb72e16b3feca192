package app.musicplayer

import androidx.activity.ComponentActivity

/** The app's one activity: the launcher starts it and the playback notification opens it. */
class MainActivity : ComponentActivity()
