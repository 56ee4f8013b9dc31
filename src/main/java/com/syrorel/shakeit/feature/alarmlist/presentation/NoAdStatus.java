/*
 * Singleton AdStatus meaning no ad status. It is also the initial value of
 * AlarmListAdViewModel.state.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

public final class NoAdStatus implements AdStatus {
    public static final NoAdStatus INSTANCE = new NoAdStatus();

    @Override
    public final AdStatusLoaded asLoaded() {
        // NoAdStatus does not implement AdStatusLoaded, so this check fails and callers receive
        // null.
        if ((Object) this instanceof AdStatusLoaded) {
            return (AdStatusLoaded) (Object) this;
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any NoAdStatus equals any other, because only the type is compared.
        if (!(o instanceof NoAdStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash code matches the equals rule that ignores the object's identity.
        return 1046959608;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
