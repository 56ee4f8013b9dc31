/*
 * Immutable holder for a single remaining count. Equality and hashing depend only on that int, so
 * two instances built with the same count compare equal and land in the same hash bucket.
 */
package app.promotion.state;

import helpers.ComposeUtils;

public final class RemainCount {
    public final int remainCount;

    public RemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        RemainCount other;
        if (!(obj instanceof RemainCount)) {
            return false;
        }
        other = (RemainCount) obj;
        return this.remainCount == other.remainCount;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, which stays consistent with equals because equals compares
        // only this field.
        return this.remainCount;
    }

    @Override
    public final String toString() {
        return ComposeUtils.formatInt(this.remainCount, "RemainCountUiState(remainCount=", ")");
    }
}
