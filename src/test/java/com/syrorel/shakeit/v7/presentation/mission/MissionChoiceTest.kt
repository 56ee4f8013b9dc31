/*
 * Checks how the ringing alarm's mission is resolved and launched. Shake resolves as stored. Blow
 * falls back to OneTouch until RECORD_AUDIO is granted. Random never draws Blow across repeated
 * draws. The intent factory then opens the matching mission activity and carries the alarm.
 */
package com.syrorel.shakeit.v7.presentation.mission

import android.Manifest
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.presentation.mission.MissionService.RealMission
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionActivity
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ringing alarm's mission: the stored mission picks the screen, Blow needs the microphone
 * (OneTouch runs without it), Random never draws Blow, and the screen gets the alarm.
 */
@RunWith(RobolectricTestRunner::class)
class MissionChoiceTest {
    @Test
    fun storedMissionPicksTheScreen() {
        // A created-but-not-started service is enough to act as the context for permission checks
        // and intent building.
        val service = Robolectric.buildService(MissionService::class.java).get()
        val microphone = MissionLazyProvider(service, 2)

        assertEquals(RealMission.Shake, RealMissionResolver.resolve(Mission.Shake, microphone))
        // The permission has not been granted yet, so Blow resolves to OneTouch.
        assertEquals(RealMission.OneTouch, RealMissionResolver.resolve(Mission.Blow, microphone))
        shadowOf(service.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertEquals(RealMission.Blow, RealMissionResolver.resolve(Mission.Blow, microphone))
        // The draws run after the microphone permission is granted, so Random excludes Blow even
        // when Blow could run. Twenty draws make a lucky pass unlikely, not impossible.
        repeat(20) { assertNotEquals(RealMission.Blow, RealMissionResolver.resolve(Mission.Random, microphone)) }

        val alarm = MissionAlarms.alarm(Mission.Touch, 1, "wake")
        // The resolved mission decides the target activity; the stored alarm is passed along
        // unchanged.
        val touch = MissionIntentFactory.createIntent(service, CurrentAlarmInfo(alarm, RealMission.Touch))
        assertEquals(TouchMissionActivity::class.java.name, touch.component?.className)
        // The alarm must come back equal from EXTRA_ALARM_ENTITY after parcelling.
        assertEquals(alarm, touch.getParcelableExtra(MissionService.EXTRA_ALARM_ENTITY, alarm.javaClass))
        val oneTouch = MissionIntentFactory.createIntent(service, CurrentAlarmInfo(alarm, RealMission.OneTouch))
        assertEquals(OneTouchMissionActivity::class.java.name, oneTouch.component?.className)
    }
}
