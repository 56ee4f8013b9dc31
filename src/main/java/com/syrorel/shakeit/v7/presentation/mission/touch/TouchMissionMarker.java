/*
 * Empty marker interface with no members for the touch mission package.
 */
package com.syrorel.shakeit.v7.presentation.mission.touch;

public interface TouchMissionMarker {
}
