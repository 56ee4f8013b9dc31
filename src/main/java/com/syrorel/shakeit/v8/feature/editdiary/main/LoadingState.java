/*
 * Stateless singleton screen state with no data. Every LoadingState equals every other one, and
 * each prints as Loading.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main;

public final class LoadingState implements ScreenState {
    public static final LoadingState instance = new LoadingState();

    @Override
    public final LoadedState asLoaded() {
        // LoadingState does not implement LoadedState, so this check always fails and asLoaded
        // returns null.
        return ((Object) this) instanceof LoadedState ? (LoadedState) (Object) this : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, since all LoadingState objects
        // compare equal.
        return 1376990557;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
