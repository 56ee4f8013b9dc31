/*
 * Converts an AlarmRecord into an Alarm by reading each record field into a local and passing
 * them, in order, to the Alarm constructor. Only two values change form on the way: the mission is
 * translated to the domain Mission through a switch, and the tone Uri becomes a string.
 */
package alarm.mission.mapping;

import alarm.Alarm;
import app.alarm.AlarmRecord;

import com.syrorel.shakeit.domain.alarm.model.Mission;

import java.util.LinkedHashSet;

import kotlin.NoWhenBranchMatchedException;

public final class AlarmMissionMapper {

  public static Alarm toAlarm(AlarmRecord alarmRecord) {

    int id = alarmRecord.id;
    int hour = alarmRecord.hour;
    int minute = alarmRecord.min;
    LinkedHashSet daysOfWeek = alarmRecord.dayOfWeek;
    var label = alarmRecord.title;
    // A null mission throws NullPointerException from the switch, and any constant other than the
    // five listed reaches default and throws NoWhenBranchMatchedException.
    Mission mission = switch (alarmRecord.mission) {
      case Random ->    Mission.Random;
      case Shake ->     Mission.Shake;
      case Blow ->      Mission.Blow;
      case Touch ->     Mission.Touch;
      case OneTouch ->  Mission.OneTouch;
      default -> throw new NoWhenBranchMatchedException();
    };

    int modeLevel = alarmRecord.level;
    boolean activated = alarmRecord.on;
    boolean enableSound = alarmRecord.alarmToneOn;
    boolean enableVibration = alarmRecord.vibrationOn;
    // A null alarmToneUri throws NullPointerException here.
    var alarmSound = alarmRecord.alarmToneUri.toString();

    int volume = alarmRecord.alarmToneVolumePercent;

    boolean enableWakeUpByMistakeProtect = alarmRecord.homeButtonProtectOn;

    boolean enableMorningVoice = alarmRecord.morningCall;

    return new Alarm(
      id,
      hour,
      minute,
      daysOfWeek,
      label,
      mission,
      modeLevel,
      activated,
      enableSound,
      enableVibration,
      alarmSound,
      volume,
      enableWakeUpByMistakeProtect,
      enableMorningVoice
    );
  }

  public static final AlarmMissionMapper instance = new AlarmMissionMapper();
}
