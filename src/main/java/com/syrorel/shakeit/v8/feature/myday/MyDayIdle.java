/*
 * A single shared idle state whose asLoaded returns null, so callers asking it for loaded ad
 * content get none.
 */
package com.syrorel.shakeit.v8.feature.myday;

/**
 * Singleton ad state of the my day link preview before its first lookup has finished.
 */
public final class MyDayIdle implements AdState {
    public static final MyDayIdle instance = new MyDayIdle();

    @Override
    public final AdLoadedState asLoaded() {
        return null;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
