/*
 * Two directory scopes, with an entries list built once from values() and shared through
 * getEntries.
 */
package app.musicplayer;

import n.p_2;

import v3.EnumEntries;

public enum DirScope {
    AllFiles,
    Folder;

    private static final EnumEntries $ENTRIES = p_2.q(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
