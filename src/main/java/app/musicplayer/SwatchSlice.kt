package app.musicplayer

import androidx.compose.ui.graphics.Color

/** One weighted swatch: a color and its weight. */
data class SwatchSlice(val color: Color, val weight: Float)
