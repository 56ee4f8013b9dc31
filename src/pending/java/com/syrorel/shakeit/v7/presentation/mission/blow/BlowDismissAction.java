/*
 * Runs a no-argument action on the blow mission activity and always returns Unit. Kind 0 starts
 * the dismiss timer, and any other kind cancels the dismissal; both go through
 * BaseMissionActivity.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow;

import kotlin.Unit;

import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity;

/**
 * {@link BlowMissionActivity} 의 동작을 kind 에 따라 호출합니다.
 *
 */
public final class BlowDismissAction implements S9.a_2 {
  public final int kind;
  public final BlowMissionActivity activity;

  public BlowDismissAction(BlowMissionActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    Object object = Unit.INSTANCE;
    switch (kind) {
      case 0:
        int startStable = BlowMissionActivity.$stable;
        ((BaseMissionActivity) this.activity).startDismissTimer();
        break;
      default:
        int cancelStable = BlowMissionActivity.$stable;
        ((BaseMissionActivity) this.activity).cancelDismiss();
        break;
    }
    return object;
  }
}
