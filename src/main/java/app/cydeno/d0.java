/*
 * Dispatches back presses to a list of registered callbacks, falling back to the Runnable in a
 * when none applies. b_3 holds the callbacks, and c holds the one tied to a gesture in progress,
 * if any. On API 33 and later, d is a platform back callback that c() registers with or
 * unregisters from the platform dispatcher e. f records whether d is registered, so repeated
 * requests have no effect. d() recomputes g (whether any callback exists) and calls c() only when
 * g changes. e is set and c() first run from outside, on ON_CREATE, so c() does nothing before
 * that.
 */
package app.cydeno;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.ListIterator;

public final class d0 {
    public final Runnable a;

    public final p3.j_2 b_3;

    public e0_2 c;

    public OnBackInvokedDispatcher e;

    public OnBackInvokedCallback d;

    public boolean f;

    public boolean g;

    public d0(Runnable onApplyFallbackAction) {
        this.a = onApplyFallbackAction;
        this.b_3 = new p3.j_2();
        // Below API 33 d stays null, so c() always returns early and the platform never gets a
        // callback.
        if (Build.VERSION.SDK_INT >= 33) {
            if (Build.VERSION.SDK_INT >= 34) {
                d = new a0_2(
                        new x_2(this, 0),
                        new x_2(this, 1),
                        new y_2(this, 0),
                        new y_2(this, 1));
            } else {
                d = new z_2(new y_2(this, 2), 0);
            }
        }
    }


    /**
     * Ends any gesture in progress by clearing c, so the next b() looks the callback up in the
     * list again.
     */
    public final void a() {
        e0_2 last = null;
        if (c == null) {
            p3.j_2 callbacks = this.b_3;
            ListIterator listIterator = callbacks.listIterator(callbacks.a());
            if (listIterator.hasPrevious()) {
                last = (e0_2) listIterator.previous();
            }
        }

        this.c = null;
    }

    public final void b() {
        e0_2 callback = c;

        if (callback == null) {
            // fall back to the most recently added callback
            p3.j_2 callbacks = this.b_3;
            // The walk starts at the position given by callbacks.a() and steps backwards; an empty
            // walk leaves callback null and sends control to the fallback.
            ListIterator it = callbacks.listIterator(callbacks.a());
            if (it.hasPrevious()) {
                callback = (e0_2) it.previous();
            }
        }

        // c is cleared before the handler runs, so the gesture counts as finished even if the
        // handler throws.
        c = null;
        if (callback != null) {
            // The handler stored in callback.c receives the callback itself as its argument.
            callback.c.invoke(callback);
        } else {
            a.run();
        }
    }

    public final void c(boolean shouldBeRegistered) {
        OnBackInvokedDispatcher dispatcher = e;
        if (dispatcher == null) {
            return;
        }

        OnBackInvokedCallback callback = d;
        if (callback == null) {
            return;
        }

        // A request to register succeeds only from the unregistered state, and a request to
        // unregister only from the registered one, so d is never added twice.
        if (shouldBeRegistered && !f) {
            h_2.e(dispatcher, callback);
            f = true;
        } else if (!shouldBeRegistered && f) {
            h_2.f(dispatcher, callback);
            f = false;
        }
    }

    public final void d() {
        boolean hadEnabledCallbacks = g;
        p3.j_2 callbacks = this.b_3;

        boolean isEnabled = false;
        // isEnabled becomes true as soon as the list yields one element; an empty list leaves it
        // false.
        if (callbacks == null || !callbacks.isEmpty()) {
            Iterator iterator = callbacks.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                isEnabled = true;
            }
        }

        g = isEnabled;
        // Only a change in g reaches the platform. For example, going from no callbacks to one
        // registers d once, and adding a second callback changes nothing.
        if (isEnabled != hadEnabledCallbacks) {
            if (Build.VERSION.SDK_INT >= 33) {
                c(isEnabled);
            }
        }
    }
}
