/*
 * Forwards one call to the create-alarm use case with fixed arguments and returns nothing.
 */
package com.syrorel.shakeit.v8.domain.alarm.usecase

private class CreateAlarmUseCaseInvoke(private val useCase: CreateAlarmUseCase) {
    suspend fun invoke() {
        // Hour and minute are 0, the snooze count, snooze interval and mission delay are null, and
        // the NFC, Bluetooth and tag-only switches are false.
        useCase.invoke(
            hour = 0,
            minute = 0,
            snoozeCount = null,
            snoozeInterval = null,
            missionLaunchDelay = null,
            graceRetries = 0,
            useNfcTag = false,
            useBluetooth = false,
            nfcTagId = null,
            ringNfcCoolDown = 0,
            nfcTagOnly = false,
        )
    }
}
