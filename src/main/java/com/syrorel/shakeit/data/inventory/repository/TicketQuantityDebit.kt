/*
 * Subtracts a fixed quantity from the stored ticket count by reading the current value and writing
 * back the difference.
 */
package com.syrorel.shakeit.data.inventory.repository

/**
 * 티켓 수량 차감 전담 헬퍼
 */
internal class TicketQuantityDebit(private val repository: InventoryRepositoryImpl, private val quantity: Int) {
    suspend operator fun invoke() {
        val current = repository.preferencesStore.getTicketQuantity()
        repository.preferencesStore.setTicketQuantity(current - quantity)
    }
}
