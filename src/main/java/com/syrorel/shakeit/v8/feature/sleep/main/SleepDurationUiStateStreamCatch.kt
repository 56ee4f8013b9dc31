package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

// A failing duration stream falls back to the empty duration state.
internal fun Flow<SleepDurationUiState>.catchSleepDurationUiState(): Flow<SleepDurationUiState> =
    catch { emit(EmptySleepDurationUiState) }
