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
        return com.facebook.imagepipeline.nativecode.c_2.D(context, currentAlarmInfo.getAlarmEntity());
      case Touch:
        int touchStable = TouchMissionActivity.$stable;
        return com.kizitonwose.calendar.compose.yearcalendar.c_2.y(context, currentAlarmInfo.getAlarmEntity());
      case OneTouch:
        int oneTouchStable = OneTouchMissionActivity.$stable;
        return com.facebook.imagepipeline.nativecode.b_2.q(context, currentAlarmInfo.getAlarmEntity());
      case Blow:
        int blowStable = BlowMissionActivity.$stable;
        return coil3.network.g_2.D(context, currentAlarmInfo.getAlarmEntity());
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
