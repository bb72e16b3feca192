// Stands for the minified names that the shipped build gave androidx.compose.ui (Compose UI 1.7.6):
// Modifier and Alignment. Each hands on to the real library.
@file:Suppress("ClassName")

package u0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias o_2 = Modifier

typealias f_2 = Alignment.Vertical

/** Modifier's companion, the empty modifier. */
object l_2 {
    @JvmField
    val a: Modifier = Modifier
}

/** Alignment's companion: the alignments that the compiled rows, columns and boxes use. */
object b_2 {
    @JvmField
    val d: Alignment = Alignment.TopStart

    @JvmField
    val m: Alignment.Vertical = Alignment.Top

    @JvmField
    val n: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val o: Alignment.Horizontal = Alignment.Start
}
