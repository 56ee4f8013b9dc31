/*
 * Follows the selected date: each new date cancels the record query for the previous date and
 * switches to the new one.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.datetime.LocalDate

@OptIn(ExperimentalCoroutinesApi::class)
internal fun SleepViewModel.sleepRecordStream(dates: Flow<LocalDate>) =
    dates.flatMapLatest { date -> getSleepRecordUseCase(date) }
