/*
 * Checks that the alarm list's reward-taken stream reports false before a rewarded-ad reward is
 * taken and true after it. The stream runs over real repositories: temporary DataStore files and
 * an in-memory Room database. One inventory repository is shared by the ad and reward
 * repositories. One remote-config preference store feeds both the ad repository's dependencies and
 * the reward repository's remote-config repository, so a single saved flag reaches both. The flag
 * is saved before the use case is built.
 */
package com.syrorel.shakeit.domain.reward.usecase

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigDataSource
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The alarm list's rewarded-ad offer: taken or not today, while the list has a rewarded ad. */
@RunWith(RobolectricTestRunner::class)
class GetAlarmListRewardTakenStreamUseCaseTest {
    /**
     * Holds the DataStore files; the rule deletes the folder after each test, so every store
     * starts empty.
     */
    @get:Rule val folder = TemporaryFolder()
    /**
     * SupervisorJob keeps one failing store or repository coroutine from cancelling the others on
     * this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * In-memory, so reward rows never outlive the database that close() shuts.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    /**
     * Each name maps to one file under the temporary folder, and every call creates a new
     * DataStore over it, so each test asks for each name once.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() {
        // The scope is cancelled first, so coroutines launched in it stop before the database
        // under them is closed.
        scope.cancel()
        db.close()
    }

    @Test
    fun turnsTrueOnceTodaysRewardedAdRewardIsTaken() = runBlocking(Dispatchers.IO) {
        val config = RemoteConfigPreferencesStore(store("config"))
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        // The ad repository reads the same config store, through its remote-config dependencies,
        // that the reward repository reads below.
        val ads = AdRepositoryImpl(RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope), AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO)
        val rewards = RewardRepositoryImpl(
            db.rewardDao(), RemoteConfigRepositoryImpl(RemoteConfigDataSource(FirebaseRemoteConfig.getInstance()), config), inventory,
            ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(context), FirebaseCrashlytics.getInstance(), scope, UmpConsentManager(context, scope)),
            Dispatchers.IO,
        )
        // Saved before the use case is built, so its stream sees the enabled flag from its first
        // read.
        config.save(mapOf("ad_alarm_list_reward_enabled" to true))
        @Suppress("UNCHECKED_CAST")
        val stream = GetAlarmListRewardTakenStreamUseCase(ads, rewards).rewardTakenStream() as Flow<Boolean>

        // Each first() starts a fresh collection, so the two reads see the state before and after
        // the reward is stored.
        assertEquals(false, withTimeout(5_000) { stream.first() })
        // Stores a reward of the REWARDED_AD category; the second read must then report true.
        rewards.takeReward(RewardCategory.REWARDED_AD)
        assertEquals(true, withTimeout(5_000) { stream.first() })
    }
}
