/*
 * Common screen-state type. asLoaded gives a state's LoadedState view, or null.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main;

public interface ScreenState {
    LoadedState asLoaded();
}
