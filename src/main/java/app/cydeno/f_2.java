/*
 * Keeps the main activity in a final field for this d.b_2 implementation, which adds no methods of
 * its own.
 */
package app.cydeno;

import app.musicplayer.MainActivity;

public final class f_2 implements d.b_2 {
    public final MainActivity a;

    public f_2(MainActivity activity) {
        this.a = activity;
    }
}
