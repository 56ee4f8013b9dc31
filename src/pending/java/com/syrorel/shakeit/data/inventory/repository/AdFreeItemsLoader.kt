/*
 * Returns one snapshot of the repository's valid ad-free inventory items by taking only the first
 * emission of that flow.
 */
package com.syrorel.shakeit.data.inventory.repository

import com.syrorel.shakeit.domain.inventory.model.InventoryCategory
import kotlinx.coroutines.flow.first

/**
 * 광고 미노출 아이템 로드 전담 헬퍼
 */
internal class AdFreeItemsLoader(private val repository: InventoryRepositoryImpl) {
    suspend operator fun invoke() =
        repository.validInventoryItemsFlow(InventoryCategory.AD_FREE).first()
}
