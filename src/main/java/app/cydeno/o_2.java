/*
 * Deferred call chosen by kind. Kind 0 passes the main activity and a d0 dispatcher to
 * p_2._access$addObserverForBackInvoker. Any other kind passes a w0.c_2 owner and a
 * LongSparseArray to w0.a_2.a.
 */
package app.cydeno;

import android.util.LongSparseArray;

import app.musicplayer.MainActivity;

public final class o_2 implements Runnable {
    public final int d;
    public final Object e;
    public final Object f;

    public o_2(int kind, Object owner, Object payload) {
        this.d = kind;
        this.e = owner;
        this.f = payload;
    }

    @Override
    public final void run() {
        int kind = this.d;
        Object payload = this.f;
        Object owner = this.e;
        // The casts depend on kind, so constructing with a kind that does not match the objects
        // fails with ClassCastException only when run.
        switch (kind) {
            case 0:
                p_2._access$addObserverForBackInvoker(
                        (MainActivity) owner,
                        (d0) payload
                );
                break;
            default:
                w0.a_2.a((w0.c_2) owner, (LongSparseArray) payload);
                break;
        }
    }
}
