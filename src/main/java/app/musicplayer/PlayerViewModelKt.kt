@file:JvmName("PlayerViewModelKt")

package app.musicplayer

import android.content.Context
import android.content.Intent

/** Convenience: send a command with no payload, or with extras via a block. */
internal fun PlaybackService.Companion.send(context: Context, action: String, extras: Intent.() -> Unit = ::invokeSendLambda) {
    val i = Intent(context, PlaybackService::class.java).setAction(action).apply(extras)
    // The service must call startForeground promptly after this start.
    context.startForegroundService(i)
}

/** The default block of [send]: adds no extras. The Java lambdas call it and hand on its value. */
fun invokeSendLambda(intent: Intent): Any = Unit
