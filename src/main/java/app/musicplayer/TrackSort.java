/*
 * The four track sort orders with their labels, where next steps to the following order and wraps
 * at the end.
 */
package app.musicplayer;

import k4.NoWhenBranchMatchedException;

import n.p_2;

import p3.b_2;

import v3.EnumEntries;
import v3.EnumEntriesList;

public enum TrackSort {
    TitleAz,
    ArtistAz,
    Newest,
    Duration;

    private static final EnumEntries $ENTRIES = p_2.q(values());

    // Cycles through the sort orders in declaration order, wrapping around at the end.
    public final TrackSort next() {
        // Example: Duration has ordinal 3, so (3 + 1) % 4 = 0 and next returns TitleAz.
        return (TrackSort) ((EnumEntriesList) getEntries()).get((ordinal() + 1) % ((b_2) getEntries()).size());
    }

    public final String getLabel() {
        // Labels follow ordinal, so these cases must track the order of the constants.
        switch (ordinal()) {
            case 0:
                return "Title, A to Z";
            case 1:
                return "Artist, A to Z";
            case 2:
                return "Newest files at top";
            case 3:
                return "Longest first";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
