/*
 * A two-argument suspend lambda that returns AudioLibrary.describe for one context and track.
 * invoke makes a fresh instance through create and runs invokeSuspend on it at once. The body has
 * no suspension point, so label stays 0 and the result comes back directly.
 */
package app.musicplayer

import android.content.Context

import o3.a
import o3.m_2

import u3.i_2

// Coroutine body that builds the file-info description of a track.
@u3.e_2(c = "app.musicplayer.MainActivityKt\$FileInfoDialog\$1\$1\$1", f = "MainActivity.kt", l = [], m = "invokeSuspend")
internal class FileInfoDescribeRequest(
    private val context: Context,
    private val track: Track,
    completion: s3.d_2,
) : i_2(2, completion),
    b4.e_2 {
    var label = 0

    override fun create(value: Any?, completion: s3.d_2): s3.d_2 = FileInfoDescribeRequest(context, track, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? = invoke(scope as k4.w_2, completion as s3.d_2)

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = t3.a_2.COROUTINE_SUSPENDED
        // A nonzero label is rejected, because this body has only the starting state 0.
        if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        n.q_2.G(result)
        return AudioLibrary.describe(context, track)
    }

    /**
     * Each call uses a new instance from create, so no state carries over between calls.
     */
    fun invoke(scope: k4.w_2, completion: s3.d_2): Any? =
        (create(scope, completion) as FileInfoDescribeRequest).invokeSuspend(m_2.a)
}
