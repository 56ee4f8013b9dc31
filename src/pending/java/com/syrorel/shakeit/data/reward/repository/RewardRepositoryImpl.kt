package com.syrorel.shakeit.data.reward.repository

import analytics.AnalyticsClient2
import com.syrorel.shakeit.data.database.dao.RewardHistoryDao_Impl
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import datetime.now
import datetime.plusDays
import datetime.startOfDay
import app.health.entity.RewardHistoryEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import mapper.toDomain

class RewardRepositoryImpl(
	private val database: RewardHistoryDao_Impl,
	private val remoteConfigRepository: RemoteConfigRepositoryImpl,
	private val inventoryRepository: InventoryRepositoryImpl,
	private val clock: AnalyticsClient2,
	private val dispatcher: CoroutineDispatcher,
) {
	/**
	 * Serialises the currency grant and its history insert across concurrent takeReward calls.
	 */
	private val mutex = Mutex()

	suspend fun getBedtimeModeReward() = withContext(dispatcher) {
		randomReward(
			minKey = RemoteConfigKey.BUY_BUTTON_REWARD_TYPE_BEDTIME_MODE_MIN,
			maxKey = RemoteConfigKey.BUY_BUTTON_REWARD_TYPE_BEDTIME_MODE_MAX,
		)
	}

	suspend fun getRewardedAdReward() = withContext(dispatcher) {
		randomReward(
			minKey = RemoteConfigKey.BUY_BUTTON_REWARD_TYPE_REWARDED_AD_MIN,
			maxKey = RemoteConfigKey.BUY_BUTTON_REWARD_TYPE_REWARDED_AD_MAX,
		)
	}

	suspend fun getStepCountRewards() = withContext(dispatcher) {
		randomReward(
			minKey = RemoteConfigKey.BUY_BUTTON_REWARD_TYPE_STEP_COUNT_MIN,
			maxKey = RemoteConfigKey.BUY_BUTTON_REWARD_TYPE_STEP_COUNT_MAX,
		)
	}

	suspend fun getTodayRewardHistory(
		category: RewardCategory,
	) = withContext(dispatcher) {
		// Today spans local midnight to the next midnight, e.g. 00:00 on one day up to 00:00 the
		// next.
		val start = LocalDateTime.now().date.startOfDay()
		val end = start.plusDays(1)
		database.getLatest(
			category.historyKey,
			start,
			end,
		)?.toDomain()
	}

	fun getTodayRewardHistoryFlow(
		category: RewardCategory,
	) = run {
		// The day bounds are fixed when the flow is built, so a flow kept past midnight still
		// watches the earlier day.
		val start = LocalDateTime.now().date.startOfDay()
		val end = start.plusDays(1)
		database.getLatestFlow(
			category.historyKey,
			start,
			end,
		).map { it?.toDomain() }.flowOn(dispatcher)
	}

	fun getTodayRewardTakenFlow(
		category: RewardCategory,
	) = getTodayRewardHistoryFlow(category).map { it != null }

	suspend fun takeReward(
		category: RewardCategory,
	) {
		// Not cancellable so that the earned currency and its history entry are always written together.
		withContext(dispatcher + NonCancellable) {
			// Both step-count tiers draw from the same configured range.
			val amount = when (category) {
				RewardCategory.BEDTIME_MODE -> getBedtimeModeReward()
				RewardCategory.STEP_COUNT_5000,
				RewardCategory.STEP_COUNT_10000,
					-> getStepCountRewards()
				RewardCategory.REWARDED_AD -> getRewardedAdReward()
			}
			// The amount is drawn before the lock so the config reads do not hold it.
			mutex.withLock {
				inventoryRepository.earnCurrency(
					label = "earn_${category.historyKey}",
					amount = amount,
				)
				database.insert(
					entity = RewardHistoryEntity(
						category = category.historyKey,
						timestamp = LocalDateTime.now(),
					),
				)
			}
		}
	}

	private suspend fun randomReward(
		minKey: RemoteConfigKey,
		maxKey: RemoteConfigKey,
	): Long {
		val min = remoteConfigRepository.getLong(minKey)
		val max = remoteConfigRepository.getLong(maxKey)
		// Inclusive range, e.g. min 10 and max 20 gives 10 to 20; if min exceeds max the range is
		// empty and random() throws.
		return (min..max).random()
	}

	/**
	 * These strings are persisted in the history table and earn labels, so changing one stops
	 * matching rows already written.
	 */
	private val RewardCategory.historyKey: String
		get() = when (this) {
			RewardCategory.BEDTIME_MODE -> "reward.bedtimemode"
			RewardCategory.STEP_COUNT_5000 -> "reward.stepcount.5000"
			RewardCategory.STEP_COUNT_10000 -> "reward.stepcount.10000"
			RewardCategory.REWARDED_AD -> "reward.rewardedad"
		}
}
