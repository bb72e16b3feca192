// Stands for b.b_2, a class into which the shipped build's R8 outlined the node-property write of
// Compose runtime's (1.7.6) Updater.set for an Int; hands on to the real Composer.
@file:Suppress("ClassName")

package b

import androidx.compose.runtime.Composer

object b_2 {
    /**
     * Remembers [remembered], then applies [value] to the current node through [block], a node
     * setter (the node type is internal to Compose UI, so the setter comes untyped).
     */
    fun j(remembered: Int, composer: Composer, value: Int, block: Function2<*, *, Unit>) {
        composer.updateRememberedValue(remembered)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, block as Function2<Any?, Int, Unit>)
    }
}
