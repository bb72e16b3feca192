/*
 * Renders the root screen. It builds a full-size box, draws CloudWashBackground in it, and then
 * picks one screen from screenState. The Library and AddSongs branches pass vm straight through.
 * The Settings branch reads the text scale, theme, boost and include-video states and gives
 * SettingsScreen those values plus references to the view-model setters. Each reference is stored
 * with composer.Z, read back with composer.G and rebuilt only when composer.h(vm) is true or the
 * stored value is i0.l_2.a. Any other screen value throws.
 */
package app.musicplayer

import androidx.compose.foundation.layout.c_2
import f0.compose

import i0.*
import i0.q2_2

import u0.b_2

// ---------- App root ----------

class MusicAppContent(
    private val vm: PlayerViewModel,
    private val screenState: q2_2<Screen>,
    private val textScaleState: q2_2<Float>,
    private val themeIdState: q2_2<PlayerThemeId>,
    private val boostState: q2_2<Int>,
    private val includeVideoState: q2_2<Boolean>,
) : (i0.m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(__composer: i0.m_2, __changed: Int) {
        // The body is skipped only when the low two bits of __changed equal 0b10 and x() is true.
        // Any other flag value runs the whole body.
        if ((__changed and 0b0011) == 0b0010 && (__composer as i0.q_2).x()) {
            __composer.L()
            return
        }
        // Full-size box node, emitted inline; the background is drawn under the current screen
        val boxModifier = c_2.c
        val boxPolicy = r.o_2.e(b_2.d, false)
        val composer = __composer as i0.q_2
        val boxKeyHash = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = u0.a_2.c(__composer, boxModifier)
        val boxFactory = r1.j_2.b
        composer.T()
        if (composer.O) {
            composer.l(boxFactory)
        } else {
            composer.c0()
        }
        i0.d_2.O(r1.j_2.f, __composer, boxPolicy)
        i0.d_2.O(r1.j_2.e, __composer, boxLocals)
        val boxSetKeyHash = r1.j_2.g
        // b.b_2.j runs when composer.O is true or when the stored value differs from boxKeyHash.
        // An unchanged hash on a later pass skips the call.
        if (composer.O || composer.G() != boxKeyHash) {
            b.b_2.j(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
        }
        i0.d_2.O(r1.j_2.d, __composer, boxMaterialized)
        CloudWashBackground(__composer, 0)
        val musicAppScreen = screenState.value
        if (musicAppScreen == Screen.Library.INSTANCE) {
            composer.Q(5406655)
            compose(__composer) { LibraryScreen(vm) }
            composer.p(false)
        } else if (musicAppScreen == Screen.Settings.INSTANCE) {
            composer.Q(5408947)
            val musicAppTextScale = textScaleState.value
            val musicAppThemeId = themeIdState.value
            composer.Q(5004770)
            val textScaleChanged = composer.h(vm)
            var value = composer.G()
            // On the first pass the stored value is the i0.l_2.a sentinel, so vm::setTextScale is
            // stored. Later passes reuse it unless composer.h(vm) reports that vm changed.
            // setTheme, setBoost, setIncludeVideo and closeSettings follow the same steps below.
            if (textScaleChanged || value == i0.l_2.a) {
                value = vm::setTextScale
                composer.Z(value)
            }
            composer.p(false)
            composer.Q(5004770)
            val themeChanged = composer.h(vm)
            var value_1 = composer.G()
            if (themeChanged || value_1 == i0.l_2.a) {
                value_1 = vm::setTheme
                composer.Z(value_1)
            }
            composer.p(false)
            val musicAppBoost = boostState.value
            composer.Q(5004770)
            val boostChanged = composer.h(vm)
            var value_2 = composer.G()
            if (boostChanged || value_2 == i0.l_2.a) {
                value_2 = vm::setBoost
                composer.Z(value_2)
            }
            composer.p(false)
            val musicAppIncludeVideo = includeVideoState.value
            composer.Q(5004770)
            val includeVideoChanged = composer.h(vm)
            var value_3 = composer.G()
            if (includeVideoChanged || value_3 == i0.l_2.a) {
                value_3 = vm::setIncludeVideo
                composer.Z(value_3)
            }
            composer.p(false)
            composer.Q(5004770)
            val closeChanged = composer.h(vm)
            var value_4 = composer.G()
            if (closeChanged || value_4 == i0.l_2.a) {
                value_4 = vm::closeSettings
                composer.Z(value_4)
            }
            composer.p(false)
            // The casts give back the function types to values read from composer.G. Each cast
            // matches the reference stored just above it, so the order of arguments must follow
            // the order of those blocks.
            compose(__composer) { SettingsScreen(
                musicAppTextScale,
                musicAppThemeId,
                value as (Float) -> Unit,
                value_1 as (PlayerThemeId) -> Unit,
                musicAppBoost,
                value_2 as (Int) -> Unit,
                musicAppIncludeVideo,
                value_3 as (Boolean) -> Unit,
                value_4 as () -> Unit,
            ) }
            composer.p(false)
        } else if (musicAppScreen == Screen.AddSongs.INSTANCE) {
            composer.Q(5425280)
            AddSongsScreen(vm, __composer, 0)
            composer.p(false)
        } else {
            composer.Q(5405582)
            composer.p(false)
            // This line is reached only when screenState holds none of Library, Settings or
            // AddSongs. Nothing is drawn over the background, and k4.o_2 is thrown.
            throw k4.o_2()
        }
        composer.p(true)
    }
}
