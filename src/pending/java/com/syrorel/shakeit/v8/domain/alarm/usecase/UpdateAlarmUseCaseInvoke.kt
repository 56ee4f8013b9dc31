/*
 * Forwards one update call for alarm id 0 to the update-alarm use case with fixed arguments.
 */
package com.syrorel.shakeit.v8.domain.alarm.usecase

private class UpdateAlarmUseCaseInvoke(private val useCase: UpdateAlarmUseCase) {
    suspend fun invoke() {
        // The time is 0:00, the snooze and mission-delay settings are null, and the NFC, Bluetooth
        // and tag-only options are off.
        useCase.invoke(
            id = 0,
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
