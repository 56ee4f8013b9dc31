/*
 * Serves reward state for each reward category. Each public method switches to the injected
 * dispatcher and delegates to a top-level extension function in the same package. The DAO, remote
 * config, inventory, analytics and mutex are internal, so those functions can see them. Today's
 * history comes from the DAO as a Flow covering start of today up to start of tomorrow, mapped to
 * domain models. A null record means the reward has not been taken today.
 */
package com.syrorel.shakeit.data.reward.repository

import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.data.database.dao.RewardHistoryDao_Impl
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.domain.reward.repository.RewardRepository
import app.reward.RewardMapper
import dates.AttributeUtils
import util.now
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import com.syrorel.shakeit.data.reward.repository.getBedtimeModeReward as bedtimeModeReward
import com.syrorel.shakeit.data.reward.repository.getRewardedAdReward as rewardedAdReward
import com.syrorel.shakeit.data.reward.repository.getStepCountRewards as stepCountRewards
import com.syrorel.shakeit.data.reward.repository.getTodayRewardHistory as todayRewardHistory
import com.syrorel.shakeit.data.reward.repository.takeReward as takeRewardBody

class RewardRepositoryImpl(
	internal val database: RewardHistoryDao_Impl,
	internal val remoteConfigRepository: RemoteConfigRepositoryImpl,
	internal val inventoryRepository: InventoryRepositoryImpl,
	internal val analytics: ShakeItAnalyticsClient,
	private val dispatcher: CoroutineDispatcher,
) : RewardRepository {
	/**
	 * This class itself never locks the mutex; only the package-level reward functions can reach
	 * it.
	 */
	internal val mutex = Mutex()

	suspend fun getBedtimeModeReward() = withContext(dispatcher) {
		bedtimeModeReward()
	}

	suspend fun getRewardedAdReward() = withContext(dispatcher) {
		rewardedAdReward()
	}

	suspend fun getStepCountRewards() = withContext(dispatcher) {
		stepCountRewards()
	}

	suspend fun getTodayRewardHistory(
		category: RewardCategory,
	) = withContext(dispatcher) {
		todayRewardHistory(category)
	}

	fun getTodayRewardHistoryFlow(
		category: RewardCategory,
	) = run {
		// The day window is fixed when the flow is built, so a flow still being collected after
		// midnight keeps querying the earlier day.
		val start = AttributeUtils.startOfDay(LocalDateTime.now().date)
		val end = AttributeUtils.plusDays(start, 1)
		// A missing record stays null. flowOn moves both the DAO query and the mapping onto the
		// dispatcher.
		database.getRewardHistoryFlow(
			category.historyKey,
			start,
			end,
		).map { it?.let(RewardMapper::fromRecord) }.flowOn(dispatcher)
	}

	/**
	 * Emits true while a record for today exists, otherwise false.
	 */
	fun getTodayRewardTakenFlow(
		category: RewardCategory,
	) = getTodayRewardHistoryFlow(category).map { it != null }

	/**
	 * Emits the history model itself, not a boolean.
	 */
	override fun getRewardTakenStream(
		category: RewardCategory,
	) = getTodayRewardHistoryFlow(category)

	suspend fun takeReward(
		category: RewardCategory,
	) {
		// Not cancellable so that the earned tickets and their history entry are always written together.
		withContext(dispatcher + NonCancellable) {
			takeRewardBody(category)
		}
	}

	/**
	 * These strings are the keys saved in history rows. Renaming one would make rewards already
	 * taken today look untaken.
	 */
	private val RewardCategory.historyKey: String
		get() = when (this) {
			RewardCategory.BEDTIME_MODE -> "reward.bedtimemode"
			RewardCategory.STEP_COUNT_5000 -> "reward.stepcount.5000"
			RewardCategory.STEP_COUNT_10000 -> "reward.stepcount.10000"
			RewardCategory.REWARDED_AD -> "reward.rewardedad"
		}
}
