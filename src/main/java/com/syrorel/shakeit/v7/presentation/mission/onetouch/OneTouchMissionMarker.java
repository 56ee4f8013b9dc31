/*
 * Declares an empty marker interface with no members to implement.
 */
package com.syrorel.shakeit.v7.presentation.mission.onetouch;

public interface OneTouchMissionMarker {
}
