package app.musicplayer;

import kotlin.NoWhenBranchMatchedException;

import n.p_2;

import kotlin.collections.AbstractList;

import kotlin.enums.EnumEntries;
import java.util.List;

public enum RepeatMode {
    Off,
    All,
    One;

    private static final EnumEntries $ENTRIES = p_2.q(values());

    // Cycles through the modes in declaration order, wrapping around at the end.
    public final RepeatMode next() {
        // Example: One has ordinal 2, and (2 + 1) % 3 = 0, so next is Off.
        return (RepeatMode) ((List) getEntries()).get((ordinal() + 1) % ((AbstractList) getEntries()).size());
    }

    public final String getLabel() {
        // Labels are keyed by ordinal. Adding a constant needs a matching case, or default throws.
        switch (ordinal()) {
            case 0:
                return "Repeat is off";
            case 1:
                return "Repeat all songs";
            case 2:
                return "Repeat this song";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
