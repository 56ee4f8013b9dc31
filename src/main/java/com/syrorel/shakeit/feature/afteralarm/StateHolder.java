/*
 * Anything that exposes an AlarmState through getState; AlarmState itself extends this interface.
 */
package com.syrorel.shakeit.feature.afteralarm;

public interface StateHolder {
  AlarmState getState();
}
