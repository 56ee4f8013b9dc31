/*
 * Converts an alarm from the alarm store into an AlarmEntity. Enums are matched by constant name,
 * and a stored tone string is resolved into a playable Uri. No state is kept; bundled tones are
 * addressed through the passed ResourceHolder's resourceUriBuilder.
 */
package com.syrorel.shakeit.v7.data.mapper

import alarm.Alarm
import android.media.RingtoneManager
import android.net.Uri
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.model.Mission
import kotlinx.datetime.DayOfWeek
import resource.ResourceHolder

/**
 * Turns a stored alarm into the parcelable AlarmEntity that the platform's alarm intents carry.
 */
object AlarmEntityMapper {
    /**
     * Days and mission keep their names; a built-in tone code becomes the tone's address (the codes
     * the alarm repository stores: default1 the system ringtone, default2..4 the bundled tones).
     */
    fun toEntity(alarm: Alarm, settings: ResourceHolder): AlarmEntity {
        // Any string outside the four codes is parsed as a full Uri as it stands, so a user-picked
        // content or file Uri passes through unchanged.
        val toneUri = when (alarm.alarmToneUri) {
            "code_ringtone_default1" -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            "code_ringtone_default2" -> settings.resourceUriBuilder.buildUri(R.raw.alarm_tone1)
            "code_ringtone_default3" -> settings.resourceUriBuilder.buildUri(R.raw.alarm_tone2)
            "code_ringtone_default4" -> settings.resourceUriBuilder.buildUri(R.raw.alarm_tone3)
            else -> Uri.parse(alarm.alarmToneUri)
        }
        return AlarmEntity(
            id = alarm.id,
            hour = alarm.hour,
            min = alarm.minute,
            dayOfWeek = alarm.dayOfWeeks.mapTo(LinkedHashSet()) { DayOfWeek.valueOf(it.name.uppercase()) },
            title = alarm.title,
            mission = Mission.valueOf(alarm.mission.name),
            level = alarm.level,
            on = alarm.on,
            alarmToneOn = alarm.alarmToneOn,
            vibrationOn = alarm.vibrationOn,
            alarmToneUri = toneUri,
            alarmToneVolumePercent = alarm.alarmToneVolumePercent,
            homeButtonProtectOn = alarm.homeButtonProtectOn,
            morningCall = alarm.morningCall,
        )
    }
}
