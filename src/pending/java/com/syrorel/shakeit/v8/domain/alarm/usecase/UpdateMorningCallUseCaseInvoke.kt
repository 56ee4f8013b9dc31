/*
 * Forwards one call to the morning-call update use case with fixed arguments and returns nothing.
 */
package com.syrorel.shakeit.v8.domain.alarm.usecase

private class UpdateMorningCallUseCaseInvoke(private val useCase: UpdateMorningCallUseCase) {
    suspend fun invoke() {
        // Alarm id, hour, minute, counters and index are 0, createdAt, runAt and time are null,
        // and the NFC, Bluetooth, tag-only and running flags are false.
        useCase.invoke(
            alarmId = 0,
            alarmHour = 0,
            alarmMinute = 0,
            createdAt = null,
            runAt = null,
            time = null,
            snoozeCount = 0,
            useNfcTag = false,
            useBluetooth = false,
            nfcTagId = null,
            ringNfcCoolDown = 0,
            nfcTagOnly = false,
            remaining = 0,
            index = 0,
            running = false,
        )
    }
}
