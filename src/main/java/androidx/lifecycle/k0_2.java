/*
 * Factory that ignores the requested class and extras and returns a fresh o0_2 on each call.
 */
package androidx.lifecycle;

public final class k0_2 implements t0_2 {
    @Override // androidx.lifecycle.t0_2
    public final ViewModel c(Class cls, g3.c_2 creationExtras) {
        return new o0_2();
    }
}
