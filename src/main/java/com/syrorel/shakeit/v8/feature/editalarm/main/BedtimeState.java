/*
 * Marker interface with no members, used for the morning-call time picker state.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

public interface BedtimeState {
}
