/*
 * Empty marker interface that declares no members.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow;

public interface BlowMissionMarker {
}
