/*
 * Invoking it runs alarmRuntime.setAllAlarms(), exposing that runtime call as a plain suspend
 * function.
 */
package com.syrorel.shakeit.domain.alarm.usecase

import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl

class AlarmRuntimeLambdaDispatcher(
    private val alarmRuntime: AlarmServiceImpl
) {
    suspend operator fun invoke() {
        alarmRuntime.setAllAlarms()
    }
}
