package n;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Stand-in for the minified name `n.p_2` of the shipped build (R8 merged Kotlin's enum-entries helper
 * into it); hands on to the real kotlin.enums.EnumEntriesKt.
 */
public final class p_2 {
    private p_2() {
    }

    public static <E extends Enum<E>> EnumEntries<E> q(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
