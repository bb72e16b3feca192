/*
 * Builds the confirm button of the save dialog. Its enabled flag is recomputed from nameState on
 * every run. Its click lambda reads nameState.value at click time and passes that text to onSave.
 */
package app.musicplayer

import f0.p2_2

import i0.*
import i0.c1_2
import i0.l_2

// ---------- Save / load playlists ----------

// Confirm button of the save-playlist dialog, enabled only when the typed name is not blank.
class SavePlaylistContent(private val colors: PlayerColors, private val onSave: (String) -> Unit, private val nameState: c1_2<String>) : (i0.m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(__composer: i0.m_2, __changed: Int) {
        if ((__changed and 0b0011) == 0b0010 && (__composer as i0.q_2).x()) {
            __composer.L()
            return
        }
        // Trimming first means a name of only spaces, such as "   ", has length 0 and disables the
        // button. "  Mix " enables it, and onSave still gets the untrimmed text.
        val enabled: Boolean = nameState.value.trim().length > 0
        val buttonColors = f0.w_2.b(
            colors.getAccent_0d7_KjU(),
            colors.getOnAccent_0d7_KjU(),
            b1.s_2.b(colors.getOnChrome_0d7_KjU(), 0.2f),
            b1.s_2.b(colors.getOnChrome_0d7_KjU(), 0.5f),
            __composer,
            0
        )
        val shape = Square
        val composer = __composer as i0.q_2
        composer.Q(-1633490746)
        // Only onSave is checked, not nameState. The lambda reads nameState.value when clicked, so
        // it gets the latest text without being rebuilt.
        val onSaveChanged = composer.f(onSave)
        var value = composer.G()
        if (onSaveChanged || value == l_2.a) {
            value = { onSave(nameState.value) }
            composer.Z(value)
        }
        composer.p(false)

        p2_2.g(
            value as () -> Unit,
            null,
            enabled,
            shape,
            buttonColors,
            null,
            `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda$_547729441$app_release`(),
            composer,
            805309440,
            482
        )
    }
}
