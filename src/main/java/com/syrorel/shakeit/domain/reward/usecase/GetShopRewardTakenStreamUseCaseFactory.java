/*
 * Keeps the reward repository given to its constructor in a public final field and defines no
 * methods.
 */
package com.syrorel.shakeit.domain.reward.usecase;

import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;

public final class GetShopRewardTakenStreamUseCaseFactory {
    public final RewardRepositoryImpl rewardRepository;

    public GetShopRewardTakenStreamUseCaseFactory(RewardRepositoryImpl rewardRepositoryImpl) {
        this.rewardRepository = rewardRepositoryImpl;
    }
}
