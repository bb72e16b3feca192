/*
 * Stands for the names of compose foundation 1.7.6 in the shipped build that
 * androidx/compose/foundation/a_2.java (its background and clickable) builds on, and hands on to
 * the real modifiers: b_2 is the composed clickable with a plain indication, and the two functions
 * make what R8 left constructible there, the background and clickable elements, through the real
 * modifiers, whose value-class-mangled names Java can't call.
 */
@file:JvmName("RealModifiers")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import f0.compose

/** Modifier.background(color, shape), the colour packed. */
fun backgroundElement(color: Long, shape: Shape) = Modifier.background(Color(color.toULong()), shape)

/** Modifier.clickable with an interaction source and a node indication (or none). */
@JvmName("clickableElement")
fun clickableElement(
    interactionSource: MutableInteractionSource?, indication: IndicationNodeFactory?, enabled: Boolean,
    onClickLabel: String?, role: Role?, onClick: () -> Unit,
) = Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

/**
 * The composed factory of a clickable with a plain indication and no interaction source given;
 * [role] is a Role (typed Any so that Java can call the constructor).
 */
class b_2(
    private val indication: Indication,
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Any?,
    private val onClick: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) = compose(composer) {
        modifier.clickable(remember { MutableInteractionSource() }, indication, enabled, onClickLabel, role as Role?, onClick)
    }
}
