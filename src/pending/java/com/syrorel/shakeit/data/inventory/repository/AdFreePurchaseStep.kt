/*
 * Buys an ad-free product with tickets: it checks the stored ticket balance against the price,
 * computes an optional expiry from the duration, stores a matching inventory item, then subtracts
 * the price.
 */
package com.syrorel.shakeit.data.inventory.repository

import com.syrorel.shakeit.domain.inventory.model.AdFreeProduct
import com.syrorel.shakeit.domain.inventory.model.InventoryCategory
import inventory.InventoryItem
import kotlinx.coroutines.withContext

/**
 * 광고 제거 구입 처리 전담 헬퍼
 */
internal class AdFreePurchaseStep(
    private val repository: InventoryRepositoryImpl,
    private val ticketPrice: Int,
    private val product: AdFreeProduct,
    private val validDurationMs: Long?
) {
    /**
     * 광고 제거 구입 처리를 수행합니다.
     *
     * - 1) 가격 체크
     * - 2) 유효기간 계산
     * - 3) 아이템 추가
     * - 4) 티켓 차감
     */
    suspend operator fun invoke() {
        // 1. 가격 체크
        val currentQuantity = repository.preferencesStore.getTicketQuantity()
        // A balance equal to the price passes, so 5 tickets for a price of 5 goes ahead and leaves
        // 0.
        if (currentQuantity < ticketPrice) {
            throw IllegalArgumentException()
        }

        // 2. 유효기간 계산
        val validUntilMs = validDurationMs?.let { duration ->
            System.currentTimeMillis() + duration
        }

        // 3. InventoryItem 추가
        val itemId = when (product) {
            AdFreeProduct.D1 -> "ITEM_ID_AD_FREE_D1"
            AdFreeProduct.D7 -> "ITEM_ID_AD_FREE_D7"
            AdFreeProduct.D15 -> "ITEM_ID_AD_FREE_D15"
            AdFreeProduct.D30 -> "ITEM_ID_AD_FREE_D30"
        }
        val inventoryItem = when (InventoryCategory.AD_FREE) {
            // The expiry passed here stays null when no duration was given, so that item has no
            // expiry.
            InventoryCategory.AD_FREE -> InventoryItem(itemId, "CATEGORY_ID_AD_FREE", validUntilMs)
        }
        // The item is stored before the debit, so if storing throws, the ticket balance is left
        // unchanged.
        withContext(repository.scope.coroutineContext) {
            InventoryItemPersister(repository).invoke(inventoryItem)
        }

        // 4. 티켓 차감
        withContext(repository.scope.coroutineContext) {
            TicketQuantityDebit(repository, ticketPrice).invoke()
        }
    }
}
