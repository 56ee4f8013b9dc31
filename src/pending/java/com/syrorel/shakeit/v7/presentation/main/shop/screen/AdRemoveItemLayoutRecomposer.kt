package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import shop.InventoryItem
import shop.ShopItem

/**
 * 광고 제거 아이템 레이아웃을 다시 구성할 때 호출되는 람다
 * @param onItemClick 아이템 클릭 시 호출되는 함수
 * @param item 아이템
 * @param selectedItemsState 선택된 아이템 상태
 * @param changed 파라미터 상태
 */
internal class AdRemoveItemLayoutRecomposer(
    private val item: ShopItem,
    private val selectedItemsState: State<Set<InventoryItem>>,
    private val onItemClick: (ShopItem) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // Reuses the flags captured when this recomposer was built, with the lowest bit always set
        // before calling AdRemoveItemLayout.
        AdRemoveItemLayout(item, selectedItemsState, onItemClick, composer, changed or 0b1)
    }
}
