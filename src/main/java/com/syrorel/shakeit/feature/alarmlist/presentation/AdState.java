/*
 * Ad state type whose asLoaded call narrows a value to LoadedAdState.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

public interface AdState {
    LoadedAdState asLoaded();
}
