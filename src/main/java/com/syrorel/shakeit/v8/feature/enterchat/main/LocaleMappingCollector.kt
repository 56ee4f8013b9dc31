package com.syrorel.shakeit.v8.feature.enterchat.main

import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

// Wraps each emitted locale in a UI state.
class LocaleMappingCollector(val upstream: FlowCollector<LocaleUiState>) :
    FlowCollector<Locale> {
    /**
     * Each locale is passed on unchanged, one state per emission.
     */
    override suspend fun emit(value: Locale) {
        upstream.emit(
            LocaleUiState(value = value)
        )
    }
}
