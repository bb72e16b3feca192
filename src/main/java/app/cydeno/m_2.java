/*
 * Deferred action keyed by an int request code f, with the action chosen by kind d. Kind 0 hands
 * the value held in payload g to the registry under that request code. Kind 1 wraps a failed
 * IntentSender launch in an Intent and passes it to the registry for the same code. Any other kind
 * passes the code and payload to storeOwner.b.i.
 */
package app.cydeno;

import android.content.Intent;
import android.content.IntentSender;

import androidx.lifecycle.v0_2;

import java.io.Serializable;

public final class m_2 implements Runnable {

    public final int d;
    public final Object e;
    public final int f;
    public final Object g;

    /**
     * The arguments arrive in a different order from the fields: requestCode is stored in f and
     * kind in d.
     */
    public m_2(
            int requestCode, int kind, Object owner, Object payload) {
        this.d = kind;
        this.e = owner;
        this.f = requestCode;
        this.g = payload;
    }

    @Override
    public final void run() {
        switch (this.d) {
            case 0: {
                e.k_2 registry = (n_2) this.e;
                Serializable result = (Serializable) ((v0_2) this.g).e;
                // A request code with no key in registry.a leaves nothing to deliver, so the run
                // ends without effect.
                String key = (String) registry.a.get(this.f);

                if (key != null) {
                    e.f_2 launcher = (e.f_2) registry.e_3.get(key);
                    e.c_2 activityCallback = launcher != null ? launcher.a : null;

                    // With no launcher or no callback for the key, the key is removed from
                    // registry.g and the result is stored in registry.f under that key.
                    if (activityCallback == null) {
                        registry.g.remove(key);
                        registry.f.put(key, result);
                    } else {
                        // The result is delivered only while the key is still in registry.d;
                        // removing it means a second run for the same key delivers nothing.
                        if (registry.d.remove(key)) {
                            c.b_2 callback = (c.b_2) activityCallback;
                            callback.b(result);
                        }
                    }
                }
                break;
            }
            case 1: {
                e.k_2 registry = (n_2) this.e;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.g;

                // The exception is carried as an extra on an intent with the intent-sender request
                // action, then handed to registry.a with 0 as the second argument.
                Intent extra = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);

                registry.a(this.f, 0, extra);
                break;
            }
            default: {
                j3.a_2 storeOwner = (j3.a_2) this.e;
                Object entry = this.g;
                storeOwner.b.i(this.f, entry);
                break;
            }
        }
    }
}
