/*
 * Provides a composition local for the current indication, defaulting to n0_2.e, and a modifier
 * that attaches an indication to an interaction source.
 */
package androidx.compose.foundation;

import app.callback.h0_2;

import i0.StaticProvidableCompositionLocal;

import androidx.compose.foundation.Indication;
import n.IndicationNodeFactory;
import n.n0_2;

import q.MutableInteractionSource;

import u0.ComposedModifierKt;
import u0.Modifier;

public abstract class IndicationKt {
    public static final StaticProvidableCompositionLocal LocalIndication;

    static {
        n0_2 defaultIndicationProvider = n0_2.e;
        LocalIndication = new StaticProvidableCompositionLocal(defaultIndicationProvider);
    }

    public static final Modifier indication(Modifier modifier, MutableInteractionSource mutableInteractionSource, Indication indication) {
        // A null indication returns the chain unchanged, so the interaction source is never
        // consulted.
        if (indication == null) {
            return modifier;
        }
        // An IndicationNodeFactory becomes a node element; any other indication is wrapped in a
        // modifier composed per composition from an h0_2 built with 2, the indication and the
        // source.
        return indication instanceof IndicationNodeFactory ? modifier.f(new IndicationModifierElement(mutableInteractionSource, (IndicationNodeFactory) indication)) : ComposedModifierKt.a(modifier, new h0_2(2, indication, mutableInteractionSource));
    }
}
