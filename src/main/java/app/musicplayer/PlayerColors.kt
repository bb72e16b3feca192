/*
 * Defines four fixed colour palettes for the player, one for each PlayerThemeId, and lets callers
 * pick one by id through of(). Each palette is a single PlayerColors instance. It is held
 * privately in the companion and exposed through getter properties. LocalPlayerColors exposes the
 * current palette as a composition local by casting the value that PlayerThemeKt returns, so
 * composables read whichever palette is provided for them. Three module-internal extension
 * functions at the end return accent, onAccent and onChrome unchanged.
 */
package app.musicplayer

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/**
 * Colour scheme of one player theme, with the swatches shown in its preview.
 */
data class PlayerColors(
    val chrome: Color,
    val onChrome: Color,
    val accent: Color,
    val onAccent: Color,
    val ink: Color,
    val glass: Color,
    val highlightGlass: Color,
    val washMist: Color,
    val washSky: Color,
    val washSea: Color,
    val cloudA: Color,
    val cloudB: Color,
    val cloudC: Color,
    val cloudD: Color,
    val cloudE: Color,
    val muted: Color,
    val divider: Color,
    val panel: Color,
    val fieldFill: Color,
    val preview: List<SwatchSlice>,
    val lightStatusIcons: Boolean,
    val cloudWash: Boolean = true,
) {
    /**
     * Holds the four palettes. Each is built once when the companion initialises, and every caller
     * then shares that same instance.
     */
    companion object {

        /**
         * These must stay getters rather than initializers. Property initializers run in
         * declaration order, so an initializer reading CODELAKE here would run before CODELAKE is
         * set and would get null.
         */
        val codelake: PlayerColors get() = CODELAKE
        val night: PlayerColors get() = NIGHT
        val navy: PlayerColors get() = NAVY
        val light: PlayerColors get() = LIGHT

        /**
         * Resolves an id to its palette. The when is an expression with no else branch, so a new
         * PlayerThemeId value fails to compile until a branch is added here. Repeated calls with
         * one id return the same instance. To get a variant, use copy() so the shared palette
         * stays unchanged.
         */
        fun of(id: PlayerThemeId): PlayerColors = when (id) {
            PlayerThemeId.Codelake -> codelake
            PlayerThemeId.Night -> night
            PlayerThemeId.Navy -> navy
            PlayerThemeId.Light -> light
        }

        /**
         * The preview colours are literals, not references to the fields above, so editing chrome
         * or accent does not change the preview. In every palette the slices run in the same
         * order: a wash colour, then chrome, then accent, then ink. After those come one colour
         * shared by all four palettes and one colour of the palette's own. Here the first slice is
         * washSea, while the other palettes use washMist. The weights 10, 2.4, 1.6, 1.2, 1.0 and
         * 0.8 add up to 17 in each palette.
         */
        private val CODELAKE = PlayerColors(
            chrome = Color(0xFFD800D0),
            onChrome = Color.White,
            accent = Color(0xFF00D2FF),
            onAccent = Color.White,
            ink = Color(0xFF1C3A36),
            glass = Color(0x66FFFFFF),
            highlightGlass = Color(0x66FF9AE8),
            washMist = Color(0xFFE7F3F0),
            washSky = Color(0xFFD5E8F6),
            washSea = Color(0xFFC8EBD9),
            cloudA = Color(0xAA8FCBE8),
            cloudB = Color(0x998FD9B5),
            cloudC = Color(0x77A8E0D0),
            cloudD = Color(0x669BC4E8),
            cloudE = Color(0x55B5E8C8),
            muted = Color(0xFF8D8D8D),
            divider = Color(0x8CD800D0),
            panel = Color(0xF01C3A36),
            fieldFill = Color(0xFFF7F7F7),
            preview = listOf(
                SwatchSlice(Color(0xFFC8EBD9), 10f),
                SwatchSlice(Color(0xFFD800D0), 2.4f),
                SwatchSlice(Color(0xFF00D2FF), 1.6f),
                SwatchSlice(Color(0xFF1C3A36), 1.2f),
                SwatchSlice(Color(0xFFE10600), 1.0f),
                SwatchSlice(Color(0xFFE8CC2A), 0.8f),
            ),
            lightStatusIcons = false,
        )

        /**
         * Night and Navy are the two palettes that turn cloudWash off. Night keeps chrome and its
         * first two preview weights in common with Codelake but takes its own accent.
         */
        private val NIGHT = PlayerColors(
            chrome = Color(0xFFD800D0),
            onChrome = Color.White,
            accent = Color(0xFF4EC4E0),
            onAccent = Color(0xFF071418),
            ink = Color(0xFFE8EDF2),
            glass = Color(0x33222830),
            highlightGlass = Color(0x99FF6AD8),
            washMist = Color(0xFF0B0D11),
            washSky = Color(0xFF12151C),
            washSea = Color(0xFF0E1419),
            cloudA = Color(0xAA2A3A55),
            cloudB = Color(0x99305048),
            cloudC = Color(0x77404060),
            cloudD = Color(0x66283850),
            cloudE = Color(0x55384840),
            muted = Color(0xFF5A5A5A),
            divider = Color(0xAAD800D0),
            panel = Color(0xF00A0C10),
            fieldFill = Color(0xFF1A1E26),
            preview = listOf(
                SwatchSlice(Color(0xFF0B0D11), 10f),
                SwatchSlice(Color(0xFFD800D0), 2.4f),
                SwatchSlice(Color(0xFF4EC4E0), 1.6f),
                SwatchSlice(Color(0xFFE8EDF2), 1.2f),
                SwatchSlice(Color(0xFFE10600), 1.0f),
                SwatchSlice(Color(0xFFC9B44A), 0.8f),
            ),
            lightStatusIcons = false,
            cloudWash = false,
        )

        /**
         * Navy's divider equals its accent exactly, and cloudC has the same colour with a lower
         * alpha. Its sixth preview slice is cloudB's colour at alpha FF.
         */
        private val NAVY = PlayerColors(
            chrome = Color(0xFF0D2E52),
            onChrome = Color(0xFFF4F7FB),
            accent = Color(0xFFF5A023),
            onAccent = Color(0xFF1A1204),
            ink = Color(0xFFE8F0F8),
            glass = Color(0x331A3A55),
            highlightGlass = Color(0x66FF9AE8),
            washMist = Color(0xFF0A1F38),
            washSky = Color(0xFF0C2748),
            washSea = Color(0xFF081A30),
            cloudA = Color(0xAA1A4A73),
            cloudB = Color(0x993DB8A0),
            cloudC = Color(0x77F5A023),
            cloudD = Color(0x66244868),
            cloudE = Color(0x552A6070),
            muted = Color(0xFF4A5560),
            divider = Color(0xFFF5A023),
            panel = Color(0xF0071526),
            fieldFill = Color(0xFF122A48),
            preview = listOf(
                SwatchSlice(Color(0xFF0A1F38), 10f),
                SwatchSlice(Color(0xFF0D2E52), 2.4f),
                SwatchSlice(Color(0xFFF5A023), 1.6f),
                SwatchSlice(Color(0xFFE8F0F8), 1.2f),
                SwatchSlice(Color(0xFFE10600), 1.0f),
                SwatchSlice(Color(0xFF3DB8A0), 0.8f),
            ),
            lightStatusIcons = false,
            cloudWash = false,
        )

        /**
         * Light is the only palette with lightStatusIcons true. Its sixth preview slice repeats
         * highlightGlass's colour at alpha FF.
         */
        private val LIGHT = PlayerColors(
            chrome = Color(0xFFEEEEF0),
            onChrome = Color(0xFF1C1C1E),
            accent = Color(0xFF3B82C4),
            onAccent = Color.White,
            ink = Color(0xFF2C2C2C),
            glass = Color(0x99FFFFFF),
            highlightGlass = Color(0x66F0B0DC),
            washMist = Color(0xFFF7F7F8),
            washSky = Color(0xFFF0F1F3),
            washSea = Color(0xFFE8EAED),
            cloudA = Color(0xAAB8C8D8),
            cloudB = Color(0x99C8D4C8),
            cloudC = Color(0x77D0D4DC),
            cloudD = Color(0x66B0C0D0),
            cloudE = Color(0x55C8D8D0),
            muted = Color(0xFFB0B0B4),
            divider = Color(0xFFC8C8CC),
            panel = Color(0xF02C2C2C),
            fieldFill = Color(0xFFFFFFFF),
            preview = listOf(
                SwatchSlice(Color(0xFFF7F7F8), 10f),
                SwatchSlice(Color(0xFFEEEEF0), 2.4f),
                SwatchSlice(Color(0xFF3B82C4), 1.6f),
                SwatchSlice(Color(0xFF2C2C2C), 1.2f),
                SwatchSlice(Color(0xFFE10600), 1.0f),
                SwatchSlice(Color(0xFFF0B0DC), 0.8f),
            ),
            lightStatusIcons = true,
        )
    }
}

/** The palette of the current theme; PlayerThemeKt holds it for the Java side. */
@Suppress("UNCHECKED_CAST")
val LocalPlayerColors: ProvidableCompositionLocal<PlayerColors>
    get() = PlayerThemeKt.getLocalPlayerColors() as ProvidableCompositionLocal<PlayerColors>

// The compiled form reads the colours by their getters' JVM names.
internal fun PlayerColors.getAccent_0d7_KjU() = accent
/**
 * Returns onAccent unchanged. Because it is internal, code outside this module cannot call it.
 */
internal fun PlayerColors.getOnAccent_0d7_KjU() = onAccent
/**
 * Returns onChrome unchanged, with the same internal visibility as the two functions above.
 */
internal fun PlayerColors.getOnChrome_0d7_KjU() = onChrome
