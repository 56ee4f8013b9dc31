package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

// A failing sleep time stream falls back to the empty sleep time state.
internal fun Flow<SleepTimeUiState>.catchSleepTimeUiState(): Flow<SleepTimeUiState> =
    catch { emit(EmptySleepTimeUiState) }
