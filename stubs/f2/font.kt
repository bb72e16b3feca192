/*
 * Stands for the minified names of compose ui-text 1.7.6's fonts (androidx.compose.ui.text.font) in
 * the shipped build, and hands on to it.
 */
package f2

import androidx.compose.ui.text.font.FontWeight

/** FontWeight. */
object k_2 {
    val h = FontWeight.Bold
}
