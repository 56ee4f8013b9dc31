/*
 * Marker interface with no members; the view model's level state is typed to it.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

public interface LevelState {
}
