/*
 * Maps a stored Mission to the mission that actually runs.
 */
package com.syrorel.shakeit.v7.presentation.mission;

import com.syrorel.shakeit.v7.data.model.Mission;

import kotlin.NoWhenBranchMatchedException;

public final class RealMissionResolver {

  public static MissionService.RealMission resolve(Mission mission, MissionLazyProvider missionLazyProvider) {
    switch (mission) {
      case Shake:
        return MissionService.RealMission.Shake;
      case Touch:
        return MissionService.RealMission.Touch;
      case OneTouch:
        return MissionService.RealMission.OneTouch;
      case Blow:
        // The provider must return a Boolean, because a null result fails on unboxing. When it
        // returns false, Blow falls back to OneTouch.
        boolean hasSupport = (Boolean) missionLazyProvider.invoke();
        return hasSupport ? MissionService.RealMission.Blow : MissionService.RealMission.OneTouch;
      case Random:
        MissionService.RealMission[] values = new MissionService.RealMission[]{
          MissionService.RealMission.Shake,
          MissionService.RealMission.Touch,
          MissionService.RealMission.OneTouch,
        };
        // Each of the three entries has equal odds, so Random never yields Blow. For example,
        // nextInt(3) returning 2 gives OneTouch.
        return values[kotlin.random.Random.Default.nextInt(3)];
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
