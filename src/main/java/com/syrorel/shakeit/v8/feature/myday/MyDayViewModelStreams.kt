package com.syrorel.shakeit.v8.feature.myday

import com.syrorel.shakeit.data.step.repository.StepRepository
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCaseFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.LocalDate
import model.LiquidVolume
import repositories.DrinkRepository
import reward.RewardInfo

// The blocks of MyDayViewModel's combine and flatMapLatest steps.

/** Steps are counted when the activity recognition permission is granted and counting is on. */
internal fun stepCountingOn(granted: Boolean?, on: Boolean): Boolean = granted == true && on

/** While counting, the day's steps (a new day drops the previous day's stream); else no count. */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
internal suspend fun MyDayViewModel.stepUiStateFlatMapLatest(
    collector: FlowCollector<StepState>,
    countingOn: Boolean,
    stepRepository: StepRepository,
) {
    if (!countingOn) return collector.emit(MyDayNone.instance)
    collector.emitAll((today as Flow<LocalDate>).flatMapLatest { day ->
        flow<StepState> { (stepRepository.getDailyCountFlow(day) as Flow<Int?>).collect(MyDayStepCountMapper(this)) }
    })
}

/** The day's drink amount in the unit shown. */
@Suppress("UNCHECKED_CAST")
internal suspend fun drinkUiStateFlatMapLatest(
    collector: FlowCollector<MyDayMarker>,
    day: LocalDate,
    drinkRepository: DrinkRepository,
) {
    (drinkRepository.getDrinkAmountFlow(day) as Flow<LiquidVolume>).collect(MyDayDrinkUiStateMapper(collector))
}

/**
 * The rewarded-ad reward is offered while a rewarded ad unit id is set, until taken today.
 */
internal suspend fun MyDayViewModel.rewardUiStateFlatMapLatest(
    collector: FlowCollector<RewardState>,
    rewardedAdUnitId: String?,
    alarmListFactory: GetAlarmListRewardTakenStreamUseCaseFactory,
    shopFactory: GetShopRewardTakenStreamUseCaseFactory,
) {
    if (rewardedAdUnitId == null) return collector.emit(NoRewardState.instance)
    val repository = alarmListFactory.rewardRepository
    val reward = repository.getRewardedAdReward()
    shopFactory.rewardRepository.getTodayRewardTakenFlow(reward.category)
        .collect(MyDayRewardUiStateMapper(collector, RewardInfo(reward.quantity, reward.category)))
}
