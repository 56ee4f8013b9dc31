package com.syrorel.shakeit.v8.feature.sleeplist.main

import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCaseFactory
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepDurationCollector
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepRecordUseCase
import domain.DreamRepository
import dream.model.Dream
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDate
import reward.RewardInfo
import sleep.SleepRecord

// The blocks of SleepListViewModel's combine and flatMapLatest steps.

/** Sleep is tracked when the activity recognition permission is granted and the switch is on. */
internal fun sleepTrackingOn(granted: Boolean?, active: Boolean): Boolean = granted == true && active

/** While tracking, the chosen night's length (a new date drops the previous night's stream). */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
internal suspend fun SleepListViewModel.sleepUiStateFlatMapLatest(
    collector: FlowCollector<SleepListState>,
    trackingOn: Boolean,
    sleepRecordUseCase: SleepRecordUseCase,
) {
    if (!trackingOn) return collector.emit(SleepListLoading.INSTANCE)
    collector.emitAll((sleepDate as Flow<LocalDate>).flatMapLatest { date ->
        flow<SleepListState> {
            (sleepRecordUseCase.repository.getDaySleepFlow(date) as Flow<SleepRecord?>)
                .collect(SleepDurationCollector(SleepStateMapper(this)))
        }
    })
}

/** With an API key, the chosen day's dream; without one there is no dream to show. */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
internal suspend fun SleepListViewModel.dreamUiStateFlatMapLatest(
    collector: FlowCollector<SleepListStateProvider>,
    hasApiKey: Boolean,
    dreamRepository: DreamRepository,
) {
    if (!hasApiKey) return collector.emit(DebugFlags.INSTANCE)
    collector.emitAll((sleepDate as Flow<LocalDate>).flatMapLatest { date ->
        flow<SleepListStateProvider> {
            (dreamRepository.observeDreams(date) as Flow<Dream?>).collect(DreamStateMapper(this))
        }
    })
}

/**
 * The bedtime-mode reward is offered through the rewarded ad: none while no rewarded ad unit id is
 * set, else offered until taken today.
 */
internal suspend fun SleepListViewModel.rewardUiStateFlatMapLatest(
    collector: FlowCollector<RewardStatus>,
    rewardedAdUnitId: String?,
    alarmListFactory: GetAlarmListRewardTakenStreamUseCaseFactory,
    shopFactory: GetShopRewardTakenStreamUseCaseFactory,
) {
    if (rewardedAdUnitId == null) return collector.emit(RewardNone.INSTANCE)
    val repository = alarmListFactory.rewardRepository
    val reward = repository.getBedtimeModeReward()
    shopFactory.rewardRepository.getTodayRewardTakenFlow(reward.category)
        .collect(RewardStateMapper(collector, RewardInfo(reward.quantity, reward.category)))
}
