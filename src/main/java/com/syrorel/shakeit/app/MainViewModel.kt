package com.syrorel.shakeit.app

/**
 * The launcher's view model: the graph builds it as [AlarmUseCaseHost] (view-model key
 * com.syrorel.shakeit.app.AlarmUseCaseHost, SwitchingProvider case 21), the only app-level view model.
 */
typealias MainViewModel = AlarmUseCaseHost

/**
 * Re-arms the alarms left as candidates after an inexact schedule (while the device is interactive)
 * and drops candidates that are gone or switched off; the launcher runs it on each resume on devices
 * whose alarms need this refresh.
 */
suspend fun MainViewModel.performRefreshInactiveCandidates() = alarmUseCase.runtime.refreshInactive()
