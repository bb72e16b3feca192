/*
 * Value holder for two ints, both fixed at construction.
 */
package app.cydeno;

public final class g0_2 {

    public final int a;

    public final int b;

    public g0_2(int first, int second, b4.c_2 callback) {
        this.a = first;
        this.b = second;
    }
}
