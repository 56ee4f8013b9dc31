package com.syrorel.shakeit.domain.reward.usecase;

import repository.AdRepository;

import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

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
     * Kind 1 selects the non-deleted-chats wrapper before flatMapLatest runs.
     */
    public final ChannelFlowTransformLatest rewardTakenStream() {
        GetShopRewardedAdTodayRewardTakenStreamUseCase$invoke$1 block = new GetShopRewardedAdTodayRewardTakenStreamUseCase$invoke$1(this,
                null);
        L0_2 upstream = new L0_2(block);
        return FlowKt.transformLatest(new KindSwitchFlow(upstream, 1),
                new GetShopRewardedAdTodayRewardTakenStreamUseCase$invoke$$inlined$flatMapLatest$1(null, this));
    }
}
