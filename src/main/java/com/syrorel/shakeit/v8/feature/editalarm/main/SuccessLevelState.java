/*
 * Level value implementing LevelState. The view model seeds its level state with the current
 * level, which is 1 by default. Equality, hash and text form use only the level.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import text.StringConcat;

public final class SuccessLevelState implements LevelState {

    public final int level;

    public SuccessLevelState(final int level) {
        this.level = level;
    }

    @NonNull
    @Override
    public String toString() {
        return StringConcat.concat(this.level, "Success(level=", ")");
    }

    @Override
    public boolean equals(@Nullable final Object obj) {

        final boolean isSameTo;

        if (this == obj) {
            isSameTo = true;
        } else if (!(obj instanceof SuccessLevelState)) {
            isSameTo = false;
        } else {
            final SuccessLevelState that = (SuccessLevelState) obj;
            isSameTo = (this.level == that.level);
        }

        return isSameTo;
    }

    @Override
    public int hashCode() {
        // The level itself is the hash, so equal levels always hash alike.
        return this.level;
    }
}
