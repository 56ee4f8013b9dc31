package com.syrorel.shakeit.domain.reward.usecase;

import repository.AdRepository;

import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

/**
 * Builds the alarm-list stream of whether a reward was taken, from ad and reward repositories.
 */
public final class GetAlarmListRewardTakenStreamUseCase {
    public final AdRepository adRepository;
    public final RewardRepositoryImpl rewardRepository;

    public GetAlarmListRewardTakenStreamUseCase(AdRepository adRepository, RewardRepositoryImpl rewardRepositoryImpl) {
        this.adRepository = adRepository;
        this.rewardRepository = rewardRepositoryImpl;
    }

    /**
     * A new stream is built on every call; transformLatest cancels the inner flow whenever the
     * upstream emits again.
     */
    public final ChannelFlowTransformLatest rewardTakenStream() {
        GetAlarmListRewardedAdTodayRewardTakenStreamUseCase$invoke$1 block = new GetAlarmListRewardedAdTodayRewardTakenStreamUseCase$invoke$1(this,
                null);
        L0_2 upstream = new L0_2(block);
        return FlowKt.transformLatest(new KindSwitchFlow(upstream, 0),
                new GetAlarmListRewardedAdTodayRewardTakenStreamUseCase$invoke$$inlined$flatMapLatest$1(null, this));
    }
}
