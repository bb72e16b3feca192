/*
 * Implements k3.d_2 and declares no members of its own.
 */
package androidx.lifecycle;

public final class k_2 implements k3.d_2 {
}
