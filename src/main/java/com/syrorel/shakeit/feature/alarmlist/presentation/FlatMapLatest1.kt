/*
 * Emits app bar states into a screen-state collector by combining the shop reward-taken stream
 * with the ad-free inventory stream through appBarState.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.core.consent.SourceFlow
import com.syrorel.shakeit.domain.inventory.model.InventoryCategory
import com.syrorel.shakeit.domain.inventory.usecase.InventoryStatusUseCase
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<ScreenState>.shopAdFreeFlow(
    getShopRewardedAdTodayRewardTakenStreamUseCase: GetShopRewardTakenStreamUseCase,
    hasAdFreeInventoryStreamUseCase: InventoryStatusUseCase,
) {
    // combine waits for both streams to emit, then re-emits on each change; the reward flag is
    // nudgeDone and the ad-free flag is shouldHide, so false and false yields TitleState(true).
    emitAll(
        combine(
            getShopRewardedAdTodayRewardTakenStreamUseCase.rewardTakenStream() as Flow<Boolean>,
            SourceFlow(hasAdFreeInventoryStreamUseCase.repository.getValidInventoryItemsStream(InventoryCategory.AD_FREE), 10) as Flow<Boolean>,
            ::appBarState,
        ),
    )
}
