/*
 * The three library tabs and their display labels. getLabel switches on ordinal, so reordering the
 * constants without reordering its cases would mislabel tabs.
 */
package app.musicplayer;

import k4.NoWhenBranchMatchedException;

import n.p_2;

import v3.EnumEntries;

public enum LibraryTab {
    Playlist,
    PlayThese,
    Dir;

    private static final EnumEntries $ENTRIES = p_2.q(values());

    public final String getLabel() {
        switch (ordinal()) {
            case 0:
                return "Playlists";
            case 1:
                return "Play These";
            case 2:
                return "Dir";
            default:
                // Unreachable for the three declared constants, whose ordinals are 0 to 2.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
