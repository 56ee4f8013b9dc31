/*
 * Marker subtype with no members; NoneState.asActiveState returns non-null only for instances of
 * it.
 */
package com.syrorel.shakeit.feature.afteralarm;

public interface ActiveAfterAlarmState extends AfterAlarmState {
}
