/*
 * Adds focus support to a modifier chain: an enabled call chains a new FocusableElement bound to
 * the interaction source, and a disabled call chains the fixed l_2.a element.
 */
package androidx.compose.foundation;

import q.MutableInteractionSource;

import u0.Modifier;
import u0.l_2;

public abstract class FocusableKt {
    static {
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }

    public static final Modifier focusable(Modifier modifier, boolean z10, MutableInteractionSource mutableInteractionSource) {
        return modifier.f(z10 ? new FocusableElement(mutableInteractionSource) : l_2.a);
    }
}
