/*
 * Loaded screen state that holds one Mood. Because it is already a LoadedState, asLoaded returns
 * the object itself.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main;

import com.syrorel.shakeit.data.database.model.Mood;

public final class SuccessState implements LoadedState {
    public final Mood mood;

    @Override
    public final LoadedState asLoaded() {
        return this;
    }

    public SuccessState(Mood mood) {
        this.mood = mood;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Mood is an enum, so == compares constants exactly, and two null moods also count as
        // equal.
        return (obj instanceof SuccessState) && this.mood == ((SuccessState) obj).mood;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null mood, because calling hashCode on a null mood throws
        // NullPointerException.
        return this.mood.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(mood=" + this.mood + ")";
    }
}
