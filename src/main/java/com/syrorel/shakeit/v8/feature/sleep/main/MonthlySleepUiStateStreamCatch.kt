package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

// A failing monthly stream falls back to the empty monthly state.
internal fun Flow<MonthlySleepUiState>.catchMonthlySleepUiState(): Flow<MonthlySleepUiState> =
    catch { emit(EmptyMonthlySleepUiState) }
