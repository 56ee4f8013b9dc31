/*
 * Provides fixtures shared by the mission tests: an AlarmEntity built from a mission, level and
 * title, and an AdRepository fake. The fake counts mission ad clicks, and any other call fails.
 */
package com.syrorel.shakeit.v7.presentation.mission

import android.net.Uri
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.model.Mission
import java.lang.reflect.Proxy
import kotlinx.datetime.DayOfWeek
import repository.AdRepository

/** A ringing alarm as the mission screens get it in EXTRA_ALARM_ENTITY, and an ad repository. */
object MissionAlarms {
    /**
     * Only the mission, level and title vary; every other field is fixed, so two calls with the
     * same arguments give equal entities.
     */
    fun alarm(mission: Mission, level: Int, title: String?) = AlarmEntity(
        7, 6, 30, linkedSetOf(DayOfWeek.MONDAY), title, mission, level,
        on = true, alarmToneOn = true, vibrationOn = true, alarmToneUri = Uri.EMPTY,
        alarmToneVolumePercent = 80, homeButtonProtectOn = false, morningCall = false,
    )

    /**
     * Every method of this proxy throws with its own name, so a call the fake does not override
     * fails loudly.
     */
    private val unused = Proxy.newProxyInstance(
        AdRepository::class.java.classLoader, arrayOf(AdRepository::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as AdRepository

    /** Counts the mission ad clicks it is told of; any other call fails. */
    class Ads : AdRepository by unused {
        /**
         * Counts calls to saveMissionAdClickTimestamp; tests read it after idling the main looper.
         */
        var missionAdClicks = 0
        override suspend fun saveMissionAdClickTimestamp() {
            missionAdClicks++
        }
    }
}
