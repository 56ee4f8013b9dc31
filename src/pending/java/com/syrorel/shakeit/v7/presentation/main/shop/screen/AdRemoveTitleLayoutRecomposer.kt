package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.runtime.Composer

/**
 * 광고 제거 타이틀 레이아웃을 다시 구성할 때 호출되는 클래스
 * @param changed 파라미터 상태
 */
internal class AdRemoveTitleLayoutRecomposer(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // Only the captured flags reach the layout, with the lowest bit always set; the incoming
        // p2 is ignored.
        AdRemoveTitleLayout(composer, changed or 0b1)
    }
}
