package app.musicplayer;

import kotlin.NoWhenBranchMatchedException;

import n.p_2;

import kotlin.collections.AbstractList;

import kotlin.enums.EnumEntries;
import java.util.List;

public enum TrackSort {
    TitleAz,
    ArtistAz,
    Newest,
    Duration;

    private static final EnumEntries $ENTRIES = p_2.q(values());

    // Cycles through the sort orders in declaration order, wrapping around at the end.
    public final TrackSort next() {
        // Example: Duration has ordinal 3, and (3 + 1) % 4 = 0, giving TitleAz.
        return (TrackSort) ((List) getEntries()).get((ordinal() + 1) % ((AbstractList) getEntries()).size());
    }

    public final String getLabel() {
        // Labels are keyed by ordinal. Adding or reordering constants needs this switch updated,
        // or default throws.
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
