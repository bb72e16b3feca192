// Stands for c3.s_2, the shipped build's minified name for Compose runtime's (1.7.6) Applier.
@file:Suppress("ClassName")

package c3

import androidx.compose.runtime.Applier

typealias s_2 = Applier<*>
