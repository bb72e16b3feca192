// Stands for the minified names that the shipped build gave kotlin.text; each hands on to the real
// library.
@file:Suppress("ClassName", "FunctionName")

package j4

object i_2 {
    /** trim */
    fun V(text: CharSequence): CharSequence = text.trim()

    /** contains(other), case-sensitive */
    fun G(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}
