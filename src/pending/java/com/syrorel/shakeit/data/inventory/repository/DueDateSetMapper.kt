package com.syrorel.shakeit.data.inventory.repository

import inventory.InventoryItem

/**
 * InventoryItem 리스트를 validUntilMs 집합으로 변환하는 순수 매퍼.
 * 상태 없음(생성자 미도입).
 */
internal class DueDateSetMapper {
    /** items에서 validUntilMs가 널이 아닌 값만 모아 집합으로 반환한다. */
    fun map(items: List<InventoryItem>): Set<Long> {
        // Items with a null validUntilMs are dropped, and equal times collapse into one entry, so
        // an empty input gives an empty set.
        return items.mapNotNull { it.validUntilMs }.toSet()
    }
}
