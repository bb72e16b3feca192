package n;

import kotlin.ResultKt;

/**
 * Stands for the minified name n.q_2 of the Kotlin standard library in the shipped build (R8 merged
 * Result's throwOnFailure into it) and hands on to the real kotlin.ResultKt; Java, as
 * throwOnFailure is internal to Kotlin callers.
 */
public final class q_2 {
    private q_2() {
    }

    /** Throws the exception a failed coroutine result holds; a plain value passes. */
    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
