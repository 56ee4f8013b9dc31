/*
 * Holds an ad repository and a reward repository and exposes, through rewardTakenStream, the flow
 * of a GetAlarmListRewardedAdTodayRewardTakenStreamUseCase built from them.
 */
package com.syrorel.shakeit.domain.reward.usecase;

import repository.AdRepository;

import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;

import kotlinx.coroutines.flow.Flow;

public final class GetAlarmListRewardTakenStreamUseCase {
    public final AdRepository adRepository;
    public final RewardRepositoryImpl rewardRepository;

    public GetAlarmListRewardTakenStreamUseCase(AdRepository adRepository, RewardRepositoryImpl rewardRepositoryImpl) {
        this.adRepository = adRepository;
        this.rewardRepository = rewardRepositoryImpl;
    }

    public final Flow rewardTakenStream() {
        // Nothing is cached: each call builds a new use case from the two stored repositories and
        // returns its invoke result.
        return new GetAlarmListRewardedAdTodayRewardTakenStreamUseCase(adRepository, rewardRepository).invoke();
    }
}
