package com.syrorel.shakeit.domain.reward.usecase;

import repository.AdRepository;

import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;

import kotlinx.coroutines.flow.Flow;

/**
 * Builds the shop stream of whether a reward was taken; it differs from the alarm-list variant
 * only in the switch kind and the blocks.
 */
public final class GetShopRewardTakenStreamUseCase {
    public final AdRepository adRepository;
    public final RewardRepositoryImpl rewardRepository;

    public GetShopRewardTakenStreamUseCase(AdRepository adRepository, RewardRepositoryImpl rewardRepositoryImpl) {
        this.adRepository = adRepository;
        this.rewardRepository = rewardRepositoryImpl;
    }

    /**
     * The shop rewarded-ad use case's stream: empty when the shop has no rewarded ad unit id.
     */
    public final Flow rewardTakenStream() {
        return new GetShopRewardedAdTodayRewardTakenStreamUseCase(adRepository, rewardRepository).invoke();
    }
}
