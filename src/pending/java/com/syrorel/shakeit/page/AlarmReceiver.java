/*
 * Reacts to three broadcasts. After boot, and after a package replacement that concerns this app,
 * it reads every stored alarm row, converts it to an AlarmInfoDto and hands it to
 * AlarmSettingManager to be scheduled again. For the alarm action it reads the AlarmInfoDto extra
 * and opens the Shake or Shout screen, but only if the alarm is active and enabled for today.
 */
package com.syrorel.shakeit.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrorel.shakeit.model.datamanager.AlarmSettingManager;
import com.syrorel.shakeit.model.datasource.db.AlarmTimeTable;
import com.syrorel.shakeit.model.datasource.db.DbManager;
import com.syrorel.shakeit.model.dto.AlarmInfoDto;

import java.util.ArrayList;
import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, final Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            ArrayList<AlarmTimeTable.AlarmInfo> list = DbManager.getInstance().selectAll();
            for (AlarmTimeTable.AlarmInfo info : list) {
                AlarmInfoDto dto = convert2Dto(info);
                AlarmSettingManager.getInstance().setAlarm(dto);
            }
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            // Package-replaced broadcasts name the affected package in the data URI. Only a
            // replacement of this app triggers rescheduling.
            if (context.getPackageName().equals(intent.getData().getSchemeSpecificPart())) {
                ArrayList<AlarmTimeTable.AlarmInfo> list = DbManager.getInstance().selectAll();
                for (AlarmTimeTable.AlarmInfo info : list) {
                    AlarmInfoDto dto = convert2Dto(info);
                    AlarmSettingManager.getInstance().setAlarm(dto);
                }
            }
        } else if ("com.torrovan.shakeit.AlarmReceiver".equals(intent.getAction())) {
            AlarmInfoDto dto = (AlarmInfoDto) intent.getSerializableExtra("alarm_info");

            DbManager.getInstance().select(dto.id);

            // dayOfWeek holds one '0' or '1' character per day. Calendar.DAY_OF_WEEK runs from 1
            // (Sunday) to 7, so Sunday checks index 0 and Saturday index 6. A fire on a disabled
            // day opens nothing, and every dismiss type other than Shake opens ShoutActivity.
            if (dto.isActive && '1' == dto.dayOfWeek.charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1)) {
                Class targetClass = null;

                if (dto.dismissType == AlarmInfoDto.AlarmDismissType.Shake) {
                    targetClass = ShakeActivity.class;
                } else {
                    targetClass = ShoutActivity.class;
                }

                Intent i = new Intent(context, targetClass);
                // Starting an activity from a receiver's context requires a new task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("alarm_info", dto);
                context.startActivity(i);
            }
        }
    }

    /**
     * Maps a stored row to a DTO. The integer flags count as true only when exactly 1, any dismiss
     * type value other than Shake's becomes Shout, and an unrecognized difficulty becomes Easy.
     */
    private AlarmInfoDto convert2Dto(AlarmTimeTable.AlarmInfo info) {
        AlarmInfoDto result = new AlarmInfoDto();
        result.id = info.id;
        result.isActive = info.isActive == 1 ? true : false;
        result.dayOfWeek = info.dayOfWeek;
        result.hour = info.hour;
        result.min = info.min;
        result.isRing = info.isRing == 1 ? true : false;
        result.isVibe = info.isVibe == 1 ? true : false;
        result.phoneNumber = info.phoneNumber;
        result.dismissType = info.dismissType == AlarmInfoDto.AlarmDismissType.Shake.getValue() ? AlarmInfoDto.AlarmDismissType.Shake : AlarmInfoDto.AlarmDismissType.Shout;

        if (info.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Hard.getValue()) {
            result.dismissDifficulty = AlarmInfoDto.AlarmDismissDifficulty.Hard;
        } else if (info.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Normal.getValue()) {
            result.dismissDifficulty = AlarmInfoDto.AlarmDismissDifficulty.Normal;
        } else {
            result.dismissDifficulty = AlarmInfoDto.AlarmDismissDifficulty.Easy;
        }
        
        result.ringTone = info.ringTone;
        result.ringToneVolume = info.ringToneVolume;
        return result;
    }
}
