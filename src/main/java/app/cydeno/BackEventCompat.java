/*
 * Immutable snapshot of one platform back gesture event. The constructor reads touch position,
 * progress and swipe edge into final fields once, and toString prints them in a fixed order.
 */
package app.cydeno;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    public BackEventCompat(BackEvent event) {
        // All four values are read from the event into locals first, then assigned, so no field is
        // set if any read fails.
        float touchX = a_2.g(event);
        float touchY = a_2.h(event);
        float progress = a_2.e(event);
        int swipeEdge = a_2.f(event);

        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(touchX);
        sb.append(", touchY=");
        sb.append(touchY);
        sb.append(", progress=");
        sb.append(progress);
        sb.append(", swipeEdge=");
        return b_2.f(sb, swipeEdge, '}');
    }
}
