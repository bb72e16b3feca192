/*
 * The three repeat modes, where next gives the mode that follows for a toggle and getLabel gives a
 * descriptive sentence.
 */
package app.musicplayer;

import k4.NoWhenBranchMatchedException;

import n.p_2;

import p3.b_2;

import v3.EnumEntries;
import v3.EnumEntriesList;

public enum RepeatMode {
    Off,
    All,
    One;

    private static final EnumEntries $ENTRIES = p_2.q(values());

    // Cycles through the modes in declaration order, wrapping around at the end.
    public final RepeatMode next() {
        // Example: One has ordinal 2, so (2 + 1) % 3 = 0 and next returns Off. Off, with ordinal
        // 0, goes to All.
        return (RepeatMode) ((EnumEntriesList) getEntries()).get((ordinal() + 1) % ((b_2) getEntries()).size());
    }

    public final String getLabel() {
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
