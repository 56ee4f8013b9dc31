/*
 * Only stores the reward repository passed to its constructor in a public final field; it has no
 * methods.
 */
package com.syrorel.shakeit.domain.reward.usecase;

import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;

public final class GetAlarmListRewardTakenStreamUseCaseFactory {
    public final RewardRepositoryImpl rewardRepository;

    public GetAlarmListRewardTakenStreamUseCaseFactory(RewardRepositoryImpl rewardRepositoryImpl) {
        this.rewardRepository = rewardRepositoryImpl;
    }
}
