package com.syrorel.shakeit.v7.presentation.main.shop.screen

import shop.ShopItem

/**
 * 광고 제거 아이템 클릭 시 호출되는 액션
 * @param onItemClick 아이템을 클릭했을 때 호출되는 함수
 * @param item 클릭된 아이템
 */
internal class AdRemoveItemClickAction(
    private val onItemClick: (ShopItem) -> Unit,
    private val item: ShopItem
) : () -> Unit {
    /**
     * Passes the item captured at construction, not one looked up at click time.
     */
    override fun invoke() {
        onItemClick(item)
    }
}
