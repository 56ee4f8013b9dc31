package com.syrorel.shakeit.data.inventory.repository

import kotlinx.coroutines.delay

/**
 * 만료 시각까지 대기한 뒤 ticketQuantityTriggers에 이벤트를 방출하는 헬퍼.
 */
internal class TicketQuantityTriggerDelay(private val repository: InventoryRepositoryImpl) {
    suspend operator fun invoke(untilMs: Long) {
        val delayMs = untilMs - System.currentTimeMillis()
        // If untilMs has already passed, delayMs is zero or negative and delay returns at once, so
        // the event is emitted immediately.
        delay(delayMs)
        repository.ticketQuantityTriggers.emit(Unit)
    }
}
