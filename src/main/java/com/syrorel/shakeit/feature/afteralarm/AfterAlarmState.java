package com.syrorel.shakeit.feature.afteralarm;

/**
 * asActiveState returns null for inactive states.
 */
public interface AfterAlarmState {
    ActiveAfterAlarmState asActiveState();
}
