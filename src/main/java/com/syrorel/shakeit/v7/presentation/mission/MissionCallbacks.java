package com.syrorel.shakeit.v7.presentation.mission;

/** The callbacks a mission screen hands its host; the touch mission's host takes them as they are. */
public interface MissionCallbacks {
}
