package com.syrorel.shakeit.v8.feature.editalarm.main;

/**
 * Marker type for switch states; declares no members.
 */
public interface SwitchState {
}
