/*
 * Builds two lookup tables, one for Mission and one for PersistedMission, that map each constant's
 * ordinal to a case number from 1 to 5 in the same order: Random, Shake, Blow, Touch, OneTouch.
 * Both tables are filled once in the static initializer, and any slot left unassigned keeps the
 * array default of 0.
 */
package alarm.mission.mapping;

import com.syrorel.shakeit.data.alarm.local.model.PersistedMission;
import com.syrorel.shakeit.domain.alarm.model.Mission;

public abstract class MissionSwitchMaps {

  public static final int[] $SwitchMap$com$syrorel$shakeit$domain$alarm$model$Mission;

  public static final int[] $SwitchMap$com$syrorel$shakeit$data$alarm$local$model$PersistedMission;

  static {
    // The table is sized by the constant count, so every ordinal is a valid index; for example, if
    // Blow has ordinal 2, missionMap[2] becomes 3.
    int[] missionMap = new int[Mission.values().length];
    // Each store has its own try, so a constant missing at run time (NoSuchFieldError) leaves only
    // its own slot at 0 while the rest still fill.
    try {
      missionMap[Mission.Random.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      missionMap[Mission.Shake.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      missionMap[Mission.Blow.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      missionMap[Mission.Touch.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      missionMap[Mission.OneTouch.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$syrorel$shakeit$domain$alarm$model$Mission = missionMap;

    int[] persistedMissionMap = new int[PersistedMission.values().length];
    try {
      persistedMissionMap[PersistedMission.Random.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      persistedMissionMap[PersistedMission.Shake.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      persistedMissionMap[PersistedMission.Blow.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      persistedMissionMap[PersistedMission.Touch.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      persistedMissionMap[PersistedMission.OneTouch.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$syrorel$shakeit$data$alarm$local$model$PersistedMission = persistedMissionMap;
  }
}
