package com.syrorel.shakeit.v7.presentation.mission.shake;

/**
 * The members-injector marker of ShakeMissionActivity (Hilt's generated injector interface, whose members the
 * optimizer removed): the activity component (frontend's MapKeyComponent) implements it, and the
 * activity's injector casts its component to it before injecting.
 */
public interface ShakeMissionListener {
}
