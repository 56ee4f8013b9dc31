/*
 * Builds the data streams and UI-state mappers for the screen shown after an alarm: sleep, next
 * alarm, steps, drink and dream. Each switch-backed feature gives a Boolean stream, or a single
 * false when the feature is unsupported. The daily streams are asked for a given date. Each mapper
 * pairs a record or count with its on flag to give one success state. The next-alarm stream is
 * meant to be re-run on each signal from nextAlarmUiState, so the time left stays current.
 */
package com.syrorel.shakeit.feature.afteralarm

import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepSessionUseCase
import com.torrovan.core.platform.datetime.DateTimeUtilKt.timeTickStream as timeTickFlow
import dream.model.Dream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import sleep.SleepRecord
import sleepusecase.GetSleepSegmentStreamUseCase
import stepusecase.GetStepDayCountStreamUseCase
import stepusecase.GetStepOnStreamUseCase
import drinkusecase.GetDrinkAmountStreamUseCase
import dreamusecase.GetDreamStreamUseCase

internal fun sleepOnFlow(
    getSleepOnStreamUseCase: SleepSessionUseCase,
    isSupport: Boolean,
) = getSleepOnStreamUseCase.getStreamIfSupportOrNone(isSupport)

private fun SleepSessionUseCase.getStreamIfSupportOrNone(
    isSupport: Boolean,
): Flow<Boolean> =
    when (isSupport) {
        true -> repository.getActivationFlow()
        // An unsupported feature emits false once and completes, so the switch shows off and the
        // repository is never touched.
        false -> flowOf(false)
    }

internal fun sleepRecordFlow(
    getSleepRecordStreamUseCase: GetSleepSegmentStreamUseCase,
    date: LocalDate,
) = getSleepRecordStreamUseCase(date)

internal fun sleepUiState(
    record: SleepRecord?,
    isSleepOn: Boolean,
) = record.toSwitchSuccess(isSleepOn)

@OptIn(kotlin.time.ExperimentalTime::class)
private fun SleepRecord?.toSwitchSuccess(isOn: Boolean) =
    if (this == null) {
        // A missing record keeps the switch state but leaves hours and minutes null, so no time is
        // shown.
        SwitchTimeSuccess(
            on = isOn,
            hours = null,
            minutes = null,
        )
    } else {
        // The span is in milliseconds, with both ends read in the current system zone; for
        // example, 23:10 to 06:40 gives 27,000,000 ms.
        val duration = (endDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds() - startDateTime.toInstant(TimeZone.currentSystemDefault())
            .toEpochMilliseconds())
        // toHours truncates, so 27,000,000 ms gives 7, not 7.5.
        val hours = TimeUnit.MILLISECONDS.toHours(duration).toInt()
        // Minutes come from the part left after whole hours: 27,000,000 − 25,200,000 = 1,800,000
        // ms, which is 30 minutes.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration - TimeUnit.HOURS.toMillis(hours.toLong()))
            .toInt()
        SwitchTimeSuccess(
            on = isOn,
            hours = hours,
            minutes = minutes,
        )
    }

internal fun nextAlarmTriggerFlow(
    alarmUseCase: AlarmObserveUseCase,
    calculator: AlarmTriggerCalculator,
): Flow<Any> = flow {
    // Each next alarm (or none) becomes the time left until it rings (or NoneAction): the one on
    // now first (the repository's stream only tells of changes), then each change.
    val remainingTime = RemainingTimeFlow(this, calculator)
    remainingTime.emit(alarmUseCase.repository.getNextOnAlarm())
    alarmUseCase.repository.nextOnAlarm.collect(remainingTime)
}

// Emits once right away, then again on every time tick.
internal suspend fun FlowCollector<Unit>.nextAlarmUiState() {
    emit(Unit)
    emitAll(timeTickFlow())
}

internal fun stepOnFlow(
    getStepOnStreamUseCase: GetStepOnStreamUseCase,
    isSupport: Boolean,
) = getStepOnStreamUseCase.getStreamIfSupportOrNone(isSupport)

private fun GetStepOnStreamUseCase.getStreamIfSupportOrNone(
    isSupport: Boolean,
): Flow<Boolean> =
    when (isSupport) {
        // A supported feature reads its live on/off stream from the use case.
        true -> invoke()
        false -> flowOf(false)
    }

internal fun stepDayCountFlow(
    getStepDayCountStreamUseCase: GetStepDayCountStreamUseCase,
    date: LocalDate,
) = getStepDayCountStreamUseCase(date.minus(1, DateTimeUnit.DAY))

internal fun stepUiState(count: Int?, isOn: Boolean) =
    CountSuccess(on = isOn, count = count)

internal fun drinkAmountFlow(
    getDrinkAmountStreamUseCase: GetDrinkAmountStreamUseCase,
    date: LocalDate,
) = getDrinkAmountStreamUseCase(date)

internal fun dreamFlow(
    getDreamStreamUseCase: GetDreamStreamUseCase,
    date: LocalDate,
) = getDreamStreamUseCase(date)

internal fun Dream?.toSuccessState(isOn: Boolean) =
    when {
        // The order matters: a switched-off feature gives NoneState2 even when a dream exists, and
        // a dream without an interpretation gives the same prompt as no dream.
        isOn.not() -> NoneState2.instance
        this == null -> PromptState.instance
        interpretation == null -> PromptState.instance
        else ->
            TextDateResult(
                content = content,
                date = Date2(
                    date.year,
                    date.monthNumber,
                    date.dayOfMonth,
                ),
            )
    }
