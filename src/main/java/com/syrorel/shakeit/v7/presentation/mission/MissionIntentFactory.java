package com.syrorel.shakeit.v7.presentation.mission;

import android.content.Context;
import android.content.Intent;

import com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionActivity;
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionActivity;
import com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionActivity;
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionActivity;

import kotlin.NoWhenBranchMatchedException;

/**
 * 알람 미션을 실행하는 Intent 를 생성합니다.
 *
 */
public abstract class MissionIntentFactory {

  /**
   * Picks the mission screen intent from the resolved mission, not the stored one. An unknown
   * value throws NoWhenBranchMatchedException.
   */
  public static Intent createIntent(Context context, CurrentAlarmInfo currentAlarmInfo) {
    MissionService.RealMission realMission = currentAlarmInfo.getRealMission();
    switch (realMission) {
      case Shake:
        int shakeStable = ShakeMissionActivity.$stable;
        return missionIntent(context, ShakeMissionActivity.class, currentAlarmInfo.getAlarmEntity());
      case Touch:
        int touchStable = TouchMissionActivity.$stable;
        return missionIntent(context, TouchMissionActivity.class, currentAlarmInfo.getAlarmEntity());
      case OneTouch:
        int oneTouchStable = OneTouchMissionActivity.$stable;
        return missionIntent(context, OneTouchMissionActivity.class, currentAlarmInfo.getAlarmEntity());
      case Blow:
        int blowStable = BlowMissionActivity.$stable;
        return missionIntent(context, BlowMissionActivity.class, currentAlarmInfo.getAlarmEntity());
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * A mission screen's intent as each screen's own factory makes it (the optimizer moved those into
   * shared helper classes): a new task that does not count as the user leaving the current one,
   * with the ringing alarm in EXTRA_ALARM_ENTITY.
   */
  private static Intent missionIntent(Context context, Class<?> screen, com.syrorel.shakeit.v7.data.db.entity.AlarmEntity alarmEntity) {
    return new Intent(context, screen)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        .putExtra("EXTRA_ALARM_ENTITY", alarmEntity);
  }
}
