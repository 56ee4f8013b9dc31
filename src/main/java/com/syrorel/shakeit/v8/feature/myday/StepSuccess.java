/*
 * Step state carrying a count; equality and hashing use the count alone.
 */
package com.syrorel.shakeit.v8.feature.myday;

import text.StringConcat;

public final class StepSuccess implements StepState {
    public final int count;

    public StepSuccess(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final String toString() {
        return StringConcat.concat(this.count, "Success(count=", ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StepSuccess)) return false;
        return this.count == ((StepSuccess) other).count;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, so a count of 5 hashes to 5 and equal counts always hash
        // equal.
        return this.count;
    }
}
