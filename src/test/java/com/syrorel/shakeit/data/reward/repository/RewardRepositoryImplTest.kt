/*
 * Builds RewardRepositoryImpl from an in-memory Room database for the reward history, a remote
 * config repository over a local config store, an inventory repository over its own DataStore file
 * and an analytics client, all on one IO scope. The ticket counts are saved to the local config
 * store first, because reward amounts are read from there. Taking a reward adds the configured
 * tickets to the inventory and writes a history entry for today. A second take of the same
 * category on the same day finds that entry and adds nothing.
 */
package com.syrorel.shakeit.data.reward.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigDataSource
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Rewards are paid in the configured tickets, once per category and day, and written to the history. */
@RunWith(RobolectricTestRunner::class)
class RewardRepositoryImplTest {
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    /**
     * Each call opens a DataStore on its own file under the temporary folder, so config and
     * inventory never share data.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }
    /**
     * This is lazy, like the store and repository below, because the temporary folder's root
     * exists only once the rule has run.
     */
    private val config by lazy { RemoteConfigPreferencesStore(store("config")) }
    private val inventoryStore by lazy { InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO) }
    private val repository by lazy {
        RewardRepositoryImpl(
            db.rewardDao(),
            RemoteConfigRepositoryImpl(RemoteConfigDataSource(FirebaseRemoteConfig.getInstance()), config),
            InventoryRepositoryImpl(inventoryStore, scope, Dispatchers.IO),
            ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(context), FirebaseCrashlytics.getInstance(), scope, UmpConsentManager(context, scope)),
            Dispatchers.IO,
        )
    }

    @After
    fun close() {
        // The scope is cancelled before the database closes, so work still running on it is
        // stopped before the database goes away.
        scope.cancel()
        db.close()
    }

    @Test
    fun aRewardIsPaidOnceADay() = runBlocking(Dispatchers.IO) {
        config.save(mapOf("reward_ticket_rewarded_ad" to 3, "reward_ticket_step" to 2))
        // No reward has been taken yet, so today's history for the category is empty.
        assertNull(repository.getTodayRewardHistory(RewardCategory.REWARDED_AD))
        // Both step-count rewards pay the configured 2 tickets each.
        assertEquals(listOf(2, 2), repository.getStepCountRewards().map { it.quantity })

        repository.takeReward(RewardCategory.REWARDED_AD)
        // The inventory started empty, so the balance equals the 3 tickets paid.
        assertEquals(3, inventoryStore.getTicketQuantity())
        assertEquals(3, repository.getTodayRewardHistory(RewardCategory.REWARDED_AD)?.quantity)
        // withTimeout bounds the wait in case the flow never emits.
        assertEquals(true, withTimeout(5_000) { repository.getTodayRewardTakenFlow(RewardCategory.REWARDED_AD).first() })
        // Taking one category's reward doesn't mark another category as taken today.
        assertEquals(false, withTimeout(5_000) { repository.getTodayRewardTakenFlow(RewardCategory.BEDTIME_MODE).first() })

        // The second take of the day is refused by the history and only logged: no more tickets.
        repository.takeReward(RewardCategory.REWARDED_AD)
        // The balance is still 3, not 6.
        assertEquals(3, inventoryStore.getTicketQuantity())
    }
}
