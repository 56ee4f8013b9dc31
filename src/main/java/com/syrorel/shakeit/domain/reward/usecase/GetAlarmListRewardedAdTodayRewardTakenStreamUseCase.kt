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
class GetAlarmListRewardedAdTodayRewardTakenStreamUseCase @Inject constructor(
  private val adRepository: AdRepository,
  private val rewardRepository: RewardRepository,
) {

  /**
   * 리워드 보상 획득 여부 정보를 제공합니다.
   */
  operator fun invoke(): Flow<Boolean> = flow { emit(adRepository.getAlarmListRewardedAdUnitId()) }
    .filter { it != null } // 알람 리스트 리워드 광고 ID
    .flatMapLatest {
      // When the ad unit ID is null, the filter lets nothing through, so this flow never starts
      // and the stream completes without emitting. The ID is never passed on; reward state is
      // always read from the REWARDED_AD category. A fresh flow builder is needed here because
      // NonNullFlagCollector emits into this builder's collector.
      flow {
        rewardRepository.getRewardTakenStream(RewardCategory.REWARDED_AD)
        .collect(NonNullFlagCollector(this))
      }
    }
}
