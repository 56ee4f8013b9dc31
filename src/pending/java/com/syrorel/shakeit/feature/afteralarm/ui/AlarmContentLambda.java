/*
 * Callback that calls AfterAlarmUiKt.AlarmContent again with the captured spacing, AlarmAction and
 * content action. Both the constructor's changed argument and the incoming int are ignored; the
 * flags passed on always come from y_2.K(1).
 */
package com.syrorel.shakeit.feature.afteralarm.ui;

import androidx.compose.runtime.y_2;

import com.syrorel.shakeit.feature.afteralarm.AlarmAction;

import functions.BiCallback;
import functions.UnitAction;

import kotlin.Unit;

public final class AlarmContentLambda implements BiCallback {
  public final float spacing;
  public final AlarmAction action;
  public final UnitAction content;

  public AlarmContentLambda(float spacing, AlarmAction alarm, UnitAction content, int changed) {
    this.spacing = spacing;
    this.action = alarm;
    this.content = content;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
    ((Integer) obj2).intValue();
    int changedFlags = y_2.K(1);
    AfterAlarmUiKt.AlarmContent(this.spacing, this.action, this.content, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
