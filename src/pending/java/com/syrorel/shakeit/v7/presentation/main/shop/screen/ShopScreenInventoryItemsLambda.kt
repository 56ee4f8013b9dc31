package com.syrorel.shakeit.v7.presentation.main.shop.screen

import shop.InventoryItem
import shop.ShopItem
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * 상점 화면의 광고 제거 아이템을 구성하는 람다
 * @param adRemoveItemList 광고 제거 아이템 리스트
 * @param validAdFreeInventoryItemState 유효한 광고 제거 인벤토리 아이템 상태
 * @param onItemClick 아이템 클릭 시 호출되는 함수
 * @param dirty 변경 여부
 */
internal class ShopScreenInventoryItemsLambda(
    private val adRemoveItemList: List<ShopItem>,
    private val validAdFreeInventoryItemState: State<Set<InventoryItem>>,
    private val onItemClick: (ShopItem) -> Unit,
    private val dirty: Int
) : LazyGridItemScope.(Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // If the caller left the index bits (0b01110000) empty, they are filled here: 0b00100000
        // if the index differs from last time, 0b00010000 if it is the same.
        if (changed and 0b01110000 == 0) {
            flags = flags or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        // The body is skipped only when the masked flags equal 0b10010000 and the composer is
        // skipping. Otherwise the item is laid out again.
        if (flags and 0b1011010001 != 0b10010000 || !composer.skipping) {
            // The index must be within adRemoveItemList, or the lookup throws.
            val item = adRemoveItemList[index]
            AdRemoveItemLayout(
                item,
                validAdFreeInventoryItemState,
                onItemClick,
                composer,
                dirty shr 21 and 0b1110000000 or (dirty shr 6 and 0b01110000)
            )
        } else {
            // Skipping must still close the group, or the composer's group structure falls out of
            // step.
            composer.skipToGroupEnd()
        }
    }
}
