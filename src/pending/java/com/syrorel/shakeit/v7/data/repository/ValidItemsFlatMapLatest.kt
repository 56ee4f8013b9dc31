package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

class ValidItemsFlatMapLatest(
    private val impl: InventoryRepositoryImpl
) {
    // Re-reads the valid items from the data store each time the trigger fires.
    suspend operator fun invoke(collector: FlowCollector<Set<InventoryItem>>, trigger: Unit) {
        // Every trigger value starts a fresh collection of the data store; flowOn moves the
        // upstream reading onto the repository dispatcher.
        collector.emitAll(
            InventoryItemSetFlow(PreferenceSetFlow(impl.preferences.dataStore.data))
                .flowOn(impl.dispatcher)
        )
    }
}
