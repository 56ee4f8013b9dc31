/*
 * Builds ticket rewards whose counts come from remote config, records each claimed reward in a
 * Room history table and grants its tickets. takeReward maps a reward id to a RewardInfo through
 * the getter methods, inserts a history row, then calls grant with the reward's count. A mutex
 * makes claims run one at a time. History reads cover the current local day, from midnight to the
 * next midnight.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.model.RewardInfo
import com.syrorel.shakeit.v7.data.model.RewardType
import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfig
import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfigKey
import com.syrorel.shakeit.v7.data.room.AppDatabase
import dispatcher.scoped
import entity.RewardHistory
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.ErrorLogger

internal class RewardRepositoryImpl(
    private val remoteConfig: RemoteConfig,
    private val rewardGrant: AdStateSource,
    private val database: AppDatabase,
    ioDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
) : RewardRepository {

    private val ioScope = ioDispatcher.scoped()

    /**
     * Held for the whole of takeReward, so one claim's history insert and grant finish before the
     * next claim starts.
     */
    private val mutex = Mutex()

    override suspend fun takeReward(rewardId: String): Unit = withContext(scope.coroutineContext) {
        mutex.withLock {
            // Any exception thrown while resolving, inserting or granting goes to ErrorLogger.log
            // and is not rethrown; if the insert throws, grant is never reached.
            runCatching {
                // An unknown id gives null, so nothing is recorded or granted. Both step-count ids
                // pick their own entry from getStepCountRewards, so first finds a match.
                when (rewardId) {
                    "reward.bedtimemode" -> getBedtimeModeReward()
                    "reward.rewardedad" -> getRewardedAdReward()
                    "reward.stepcount.5000" -> getStepCountRewards().first { it.id == rewardId }
                    "reward.stepcount.10000" -> getStepCountRewards().first { it.id == rewardId }
                    else -> null
                }?.let { reward ->
                    database.rewardHistoryDao()
                        .insert(
                            RewardHistory(
                                rewardId = reward.id,
                                takeAt = LocalDateTime.now(),
                                count = reward.count,
                            ),
                        )
                    // Runs only after the history insert returns, so a failing grant still leaves
                    // the history row in place.
                    rewardGrant.grant(reward.count)
                }
            }.getOrElse(ErrorLogger::log)
        }
    }

    override suspend fun getStepCountRewards(): List<RewardInfo> = withContext(ioScope) {
        // Both tiers read the same config key, so they always carry equal counts; toInt keeps only
        // the low 32 bits of the Long.
        listOf(
            RewardInfo(
                id = "reward.stepcount.5000",
                type = RewardType.Ticket,
                count = remoteConfig.getLong(RemoteConfigKey.REWARD_TICKET_STEP).toInt(),
            ),
            RewardInfo(
                id = "reward.stepcount.10000",
                type = RewardType.Ticket,
                count = remoteConfig.getLong(RemoteConfigKey.REWARD_TICKET_STEP).toInt(),
            ),
        )
    }

    override fun observeTodayRewardHistory(): Flow<List<RewardHistory>> {
        // The day window is computed once, when the flow is built, so collecting it after midnight
        // still queries the earlier day.
        val start = LocalDateTime.now().toLocalDate().atStartOfDay()
        val end = start.plusDays(1)

        return database.rewardHistoryDao()
            .observeBetween(start, end)
            .flowOn(ioScope)
    }

    override suspend fun getBedtimeModeReward(): RewardInfo = withContext(ioScope) {
        RewardInfo(
            id = "reward.bedtimemode",
            type = RewardType.Ticket,
            count = remoteConfig.getLong(RemoteConfigKey.REWARD_TICKET_BEDTIME).toInt(),
        )
    }

    override suspend fun getRewardedAdReward(): RewardInfo = withContext(ioScope) {
        RewardInfo(
            id = "reward.rewardedad",
            type = RewardType.Ticket,
            count = remoteConfig.getLong(RemoteConfigKey.REWARD_TICKET_REWARDED_AD).toInt(),
        )
    }

    override suspend fun getTodayRewardHistory(rewardId: String): RewardHistory? =
        withContext(ioScope) {
            // Unlike the observable version, this window is recomputed on every call; the result
            // is null when the DAO finds no row.
            val start = LocalDateTime.now().toLocalDate().atStartOfDay()
            val end = start.plusDays(1)

            database.rewardHistoryDao()
                .findByIdBetween(rewardId, start, end)
        }
}
