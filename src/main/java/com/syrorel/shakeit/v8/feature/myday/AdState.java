/*
 * Ad state whose asLoaded returns the loaded form, or null as AdStateNone does.
 */
package com.syrorel.shakeit.v8.feature.myday;

public interface AdState {
    AdLoadedState asLoaded();
}
