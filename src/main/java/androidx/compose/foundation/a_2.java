/*
 * Builds modifiers for backgrounds, clicks and hovering, and appends each one to the receiver with
 * then. Clicks take a route that depends on the arguments. A node-producing or absent indication
 * goes into a single clickable element. Any other indication is paired with a clickable element
 * when an interaction source exists, and otherwise becomes a composed modifier. Two helpers decode
 * Kotlin default-argument bit masks before they delegate.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

import f0.j3_2;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationNodeFactory;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;

import androidx.compose.ui.semantics.Role;

public abstract class a_2 {
    public static final Modifier a(Modifier modifier, long j, Shape shape) {
        return modifier.then(RealModifiers.backgroundElement(j, shape));
    }

    public static final Modifier b(Modifier modifier, MutableInteractionSource mutableInteractionSource, Indication indication, boolean z10, String str, Role role, Function0 function0) {
        Modifier modifier2;
        if (indication instanceof IndicationNodeFactory) {
            // A node-producing indication goes straight into the clickable element, so no separate
            // indication modifier is chained.
            modifier2 = RealModifiers.clickableElement(mutableInteractionSource, (IndicationNodeFactory) indication, z10, str, role, function0);
        } else if (indication == null) {
            // With no indication, the element is built with a null indication.
            modifier2 = RealModifiers.clickableElement(mutableInteractionSource, null, z10, str, role, function0);
        } else {
            Modifier emptyModifier = Modifier.Companion;
            // Other indications are chained as their own modifier, followed by the click element,
            // and both are given the same interaction source.
            if (mutableInteractionSource != null) {
                modifier2 = IndicationKt.indication(emptyModifier, mutableInteractionSource, indication).then(RealModifiers.clickableElement(mutableInteractionSource, null, z10, str, role, function0));
            } else {
                // Without a source, the work is deferred to a composed modifier that receives the
                // indication and click arguments through b_2 at composition time.
                modifier2 = ComposedModifierKt.composed(emptyModifier, InspectableValueKt.getNoInspectorInfo(), new b_2(indication, z10, str, role, function0));
            }
        }
        // The chosen chain comes after anything already on the receiver.
        return modifier.then(modifier2);
    }

    public static Modifier c(Modifier modifier, MutableInteractionSource mutableInteractionSource, Indication indication, boolean z10, Role role, Function0 function0, int i10) {
        // Bit 16 of i10 marks role as defaulted: i10 = 16 passes a null role, and i10 = 0 keeps
        // the given one. The label is always null here.
        return b(modifier, mutableInteractionSource, indication, z10, null, (i10 & 16) != 0 ? null : role, function0);
    }

    public static Modifier d(Modifier modifier, boolean z10, String str, Function0 function0, int i10) {
        // Mask bits pick defaults: bit 1 resets enabled to true and bit 2 clears the label. So i10
        // = 3 gives enabled true and no label, whatever was passed.
        if ((i10 & 1) != 0) {
            z10 = true;
        }
        if ((i10 & 2) != 0) {
            str = null;
        }
        // The click modifier is built at composition time from a j3_2 that holds enabled, the
        // label and the callback.
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), new j3_2(z10, str, function0));
    }

    public static Modifier e(Modifier modifier, MutableInteractionSource mutableInteractionSource) {
        return modifier.then(new HoverableElement(mutableInteractionSource));
    }
}
