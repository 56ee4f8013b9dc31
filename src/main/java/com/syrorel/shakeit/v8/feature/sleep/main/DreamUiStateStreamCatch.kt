package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

// A failing dream stream falls back to the empty dream state.
internal fun Flow<DreamUiState>.catchDreamUiState(): Flow<DreamUiState> =
    catch { emit(NoDreamUiState) }
