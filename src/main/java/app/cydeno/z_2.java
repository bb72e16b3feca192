/*
 * Platform back callback that forwards onBackInvoked to its delegate. d0 builds it with kind 0 on
 * API 33, which requires the delegate to be a y_2.
 */
package app.cydeno;

import android.window.OnBackInvokedCallback;

public final class z_2 implements OnBackInvokedCallback {

    public final b4.a_2 b;

    public final int a;

    public z_2(b4.a_2 delegate, int kind) {
        this.a = kind;
        this.b = delegate;
    }

    public final void onBackInvoked() {
        switch (a) {
            case 0:
                ((y_2) b).invoke();
                break;
            // Other kinds accept any delegate and skip a null one without error.
            default:
                b4.a_2 by = b;
                if (by != null) {
                    by.invoke();
                }
                break;
        }
    }
}
