/*
 * Adds a fixed quantity to the stored ticket count by reading the current value and writing back
 * the sum.
 */
package com.syrorel.shakeit.data.inventory.repository

/**
 * 티켓 수량 증가 전담 헬퍼
 */
internal class TicketQuantityCredit(private val repository: InventoryRepositoryImpl, private val quantity: Int) {
    suspend operator fun invoke() {
        val current = repository.preferencesStore.getTicketQuantity()
        repository.preferencesStore.setTicketQuantity(current + quantity)
    }
}
