/*
 * Lifecycle observer for the main activity whose behaviour is fixed by kind d. Kind 0 acts only on
 * ON_STOP, and every other kind forwards each event to p_2.b.
 */
package app.cydeno;

import android.view.View;
import android.view.Window;

import app.musicplayer.MainActivity;

public final class e_2 implements androidx.lifecycle.s_2 {

    public final int d;

    public final MainActivity e;

    public e_2(MainActivity activity, int kind) {
        this.d = kind;
        this.e = activity;
    }

    @Override
    public final void b(androidx.lifecycle.u_2 source, androidx.lifecycle.n_2 event) {
        switch (this.d) {
            case 0:
                if (event == androidx.lifecycle.n_2.ON_STOP) {
                    Window window = this.e.getWindow();
                    if (window != null) {
                        // peekDecorView returns null if the decor view was never created, so
                        // stopping never forces one into existence.
                        View decor = window.peekDecorView();
                        if (decor != null) {
                            decor.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            default:
                p_2.b(this.e, source, event);
                break;
        }
    }
}
