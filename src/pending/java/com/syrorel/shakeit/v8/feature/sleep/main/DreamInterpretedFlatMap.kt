/*
 * Turns the sleep-on switch stream into the dream card state. Each new switch value cancels the
 * inner stream started for the previous value and starts a fresh one.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import com.syrorel.shakeit.v8.domain.sleep.usecase.GetIsTodayDreamInterpretedStreamUseCase
import dates.today
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate

// Today's dream is only followed while sleep is on.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<Boolean>.toDreamUiStateStream(
    getIsTodayDreamInterpretedStreamUseCase: GetIsTodayDreamInterpretedStreamUseCase,
    toUiState: (Boolean) -> DreamUiState,
): Flow<DreamUiState> = flatMapLatest { sleepOn ->
    if (sleepOn) {
        // Today's date is read once for each true value, so the query keeps that date until the
        // switch emits again.
        getIsTodayDreamInterpretedStreamUseCase(LocalDate.today()).map(toUiState)
    } else {
        flowOf(NoDreamUiState)
    }
}
