/*
 * The four player themes, each with an upper-case label. getLabel maps by ordinal, so the constant
 * order and its cases must stay aligned, and the default throw is unreachable for the declared
 * constants.
 */
package app.musicplayer;

import k4.NoWhenBranchMatchedException;

import n.p_2;

import v3.EnumEntries;

public enum PlayerThemeId {
    Codelake,
    Night,
    Navy,
    Light;

    private static final EnumEntries $ENTRIES = p_2.q(values());

    public final String getLabel() {
        switch (ordinal()) {
            case 0:
                return "CODELAKE";
            case 1:
                return "NIGHT";
            case 2:
                return "NAVY";
            case 3:
                return "LIGHT";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
