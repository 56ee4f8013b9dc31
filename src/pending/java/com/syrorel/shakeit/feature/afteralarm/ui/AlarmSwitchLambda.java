/*
 * Callback that switches on variant: 0 renders AfterAlarmUiKt.AlarmSwitch for the captured
 * alarmId, while 1 and every other value pass that same long to
 * ComposeScreenParts.setLightSystemBars. The second argument is only unboxed, and the flags always
 * come from y_2.K(1).
 */
package com.syrorel.shakeit.feature.afteralarm.ui;

import androidx.compose.runtime.y_2;

import com.torrovan.core.ui.ComposeScreenParts;

import functions.BiCallback;

import kotlin.Unit;

public final class AlarmSwitchLambda implements BiCallback {
  public final int variant;
  public final long alarmId;

  /**
   * changed is accepted but never kept.
   */
  public AlarmSwitchLambda(int changed, int variant, long alarmId) {
    this.variant = variant;
    this.alarmId = alarmId;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    int variant = this.variant;
    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
    ((Integer) obj2).intValue();
    switch (variant) {
      case 0: {
        int changedFlags = y_2.K(1);
        AfterAlarmUiKt.AlarmSwitch(this.alarmId, composer, changedFlags);
        break;
      }
      case 1: {
        int changedFlags = y_2.K(1);
        ComposeScreenParts.setLightSystemBars(this.alarmId, composer, changedFlags);
        break;
      }
      // Makes the same call as case 1, so any variant other than 0 behaves as 1.
      default: {
        int changedFlags = y_2.K(1);
        ComposeScreenParts.setLightSystemBars(this.alarmId, composer, changedFlags);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
