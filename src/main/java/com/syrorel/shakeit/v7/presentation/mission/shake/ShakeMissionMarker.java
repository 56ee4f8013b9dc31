/*
 * Empty marker type that ShakeMissionInjector casts the activity's app component through.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake;

public interface ShakeMissionMarker {
}
