/*
 * ScreenState that carries only a nudging flag, with equality and hashing based on that flag.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

public final class TitleState implements ScreenState {
    /**
     * The single value that equals, hashCode and toString depend on.
     */
    public final boolean nudging;

    public TitleState(boolean nudging) {
        this.nudging = nudging;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TitleState)) {
            return false;
        }
        TitleState other = (TitleState) o;
        // Two titles are equal when their nudging flags match.
        return nudging == other.nudging;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives true and false different fixed hashes, which keeps hashing
        // consistent with equals.
        return Boolean.hashCode(nudging);
    }

    @Override
    public final String toString() {
        return "Title(nudging=" + nudging + ")";
    }
}
