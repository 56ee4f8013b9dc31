/*
 * Builds a flow of the tabs that should show a badge by combining whether a reward is present with
 * the stored tab badge entries, keeping only the Shop entry. Both inputs and their combination run
 * on the buffered dispatcher. Once both sources have emitted, each new value from either one
 * recomputes the set.
 */
package com.syrorel.shakeit.v7.data.repository

import android.text.format.DateUtils
import com.syrorel.shakeit.v7.data.model.Tab
import com.syrorel.shakeit.v7.data.model.TabBadge
import coroutine.buffered
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import preferences.PreferenceKeys

internal class BadgeRepositoryImpl(
    private val badgeSource: RewardRepository,
    private val dataStore: PreferenceKeys,
    schedulerDispatcher: CoroutineDispatcher,
) : BadgeRepository {
    private val dispatcher = schedulerDispatcher.buffered

    /**
     * The getter builds a new flow chain on every access, so each caller collects its own copy.
     */
    override val tabBadgeSetFlow: Flow<Set<Tab>>
        get() {
            val isRewardCheckedFlow = badgeSource.rewardFlow
                .map { it != null }
                .flowOn(dispatcher)
            val tabBadgeFlow = dataStore.preferencesDataStore.data
                .map { preferences ->
                    val key = PreferenceKeys.Badges.tabBadges
                    // A missing preference falls back to the key's default value.
                    preferences[key.key] ?: key.defaultValue
                }
                .map { it.map(TabBadge.Factory::create) }
                .map { list -> list.find { it.tab == Tab.Shop } }
                .flowOn(dispatcher)

            // The shop badge shows unless a reward exists or it was already marked today
            return combine(
                isRewardCheckedFlow,
                tabBadgeFlow,
            ) { isRewardChecked, tabBadge ->
                when {
                    isRewardChecked -> emptySet()
                    // isToday is checked only when an input emits, so a badge marked yesterday
                    // reappears on the next emission.
                    tabBadge != null && DateUtils.isToday(tabBadge.timeMillis) -> emptySet()
                    else -> setOf(Tab.Shop)
                }
            }.flowOn(dispatcher)
        }
}
