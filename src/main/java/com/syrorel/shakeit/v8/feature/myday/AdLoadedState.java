/*
 * Loaded form of AdState, the type that AdState.asLoaded narrows to.
 */
package com.syrorel.shakeit.v8.feature.myday;

public interface AdLoadedState extends AdState {
}
