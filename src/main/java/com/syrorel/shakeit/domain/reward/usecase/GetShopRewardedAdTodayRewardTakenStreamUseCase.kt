/*
 * Reads the shop ad unit ID once; a null ID ends the stream with no emission, otherwise the
 * REWARDED_AD reward-taken stream is collected through NonNullFlagCollector into the Boolean
 * result.
 */
package com.syrorel.shakeit.domain.reward.usecase

import repository.AdRepository
import com.syrorel.shakeit.v7.presentation.shop.NonNullFlagCollector
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.domain.reward.repository.RewardRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * 리워드 보상 획득 여부를 구독하는 유스케이스입니다.
 */
class GetShopRewardedAdTodayRewardTakenStreamUseCase @Inject constructor(
  private val adRepository: AdRepository,
  private val rewardRepository: RewardRepository,
) {

  /**
   * 리워드 보상 획득 여부 정보를 제공합니다.
   */
  operator fun invoke(): Flow<Boolean> = flow { emit(adRepository.getShopRewardedAdUnitId()) }
    .filter { it != null } // 샵 리워드 광고 ID
    .flatMapLatest {
      // The ID is not passed on; this builder's collector is what NonNullFlagCollector emits into.
      flow {
        rewardRepository.getRewardTakenStream(RewardCategory.REWARDED_AD)
        .collect(NonNullFlagCollector(this))
      }
    }
}
