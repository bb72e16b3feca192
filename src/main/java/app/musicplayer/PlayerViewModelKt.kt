package app.musicplayer

import android.content.Context
import android.content.Intent

/** Convenience: send a command with no payload, or with extras via a block. */
internal fun PlaybackService.Companion.send(context: Context, action: String, extras: Intent.() -> Unit = {}) {
    val i = Intent(context, PlaybackService::class.java).setAction(action).apply(extras)
    // The service must call startForeground promptly after this start.
    context.startForegroundService(i)
}
