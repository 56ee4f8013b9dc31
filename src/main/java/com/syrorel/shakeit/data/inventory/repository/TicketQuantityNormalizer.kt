package com.syrorel.shakeit.data.inventory.repository

import kotlinx.coroutines.CoroutineScope

/**
 * 티켓 수량 정규화 전담 헬퍼
 */
internal class TicketQuantityNormalizer(private val repository: InventoryRepositoryImpl) {
    /**
     * 티켓 수량을 정규화합니다.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Normalization is delegated entirely to the preferences store; the scope argument is not
        // used here.
        repository.preferencesStore.normalizeTicketQuantity()
    }
}
