/*
 * Builds StepViewModel over real repositories: Room in memory, DataStore files in a temporary
 * folder and Firebase instances. It seeds 5200 steps at the current time and a taken 5000-step
 * reward, then waits on the view model's flows by pumping the main looper. It checks today's
 * steps, and that the mission list pairs each goal with whether its reward was taken and with the
 * ticket reward set in remote config. After the test, the scope is cancelled and the database
 * closed.
 */
package com.syrorel.shakeit.v7.presentation.step

import android.Manifest
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.facebook.imagepipeline.cache.m_2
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
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigDataSource
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl
import com.syrorel.shakeit.data.step.local.StepPreferencesStore
import com.syrorel.shakeit.data.step.repository.StepRepository
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.util.PermissionUtil
import com.syrorel.shakeit.v7.data.repository.StaticDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissionstore.PermissionPreferences
import time.toLocalDateTime
import java.io.File

/** The step screen's state: today's steps and each step mission with its reward and whether it was taken today. */
@RunWith(RobolectricTestRunner::class)
class StepViewModelTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() {
        scope.cancel()
        db.close()
    }

    /**
     * Polls up to 2000 times, 10 ms apart (about 20 seconds), idling the main looper and returning
     * the first non-null result of check. On timeout it fails with the last value seen. fail
     * always throws, so the throw that follows only satisfies the return type T.
     */
    private fun <T> await(state: StateFlow<*>, check: (Any?) -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            check(state.value)?.let { return it }
            Thread.sleep(10)
        }
        fail("unexpected " + state.value)
        throw AssertionError()
    }

    @Test
    fun todaysStepsAndMissionRewards() = runBlocking {
        // Grants the step-counting permission before the view model and its permission helpers are
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val config = RemoteConfigPreferencesStore(store("config"))
        // reward_ticket_step is the number of tickets each step mission pays, 2 here, which the
        // reward quantities below must show.
        config.save(mapOf("reward_ticket_step" to 2))
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val rewards = RewardRepositoryImpl(
            db.rewardDao(), RemoteConfigRepositoryImpl(RemoteConfigDataSource(FirebaseRemoteConfig.getInstance()), config), inventory,
            ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), scope, UmpConsentManager(app, scope)),
            Dispatchers.IO,
        )
        val steps = StepRepository(db.stepDao(), scope, StepPreferencesStore(app), Dispatchers.IO)
        // 5200 steps recorded at the current time count as today's, which passes the 5000-step
        // goal but not the 10000-step one.
        steps.saveCurrentStepCount(5200, toLocalDateTime(System.currentTimeMillis()))
        // Taking the 5000-step reward now marks it as taken today before the view model is built.
        rewards.takeReward(RewardCategory.STEP_COUNT_5000)
        val ads = AdRepositoryImpl(
            RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope),
            AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO,
        )
        val viewModel = StepViewModel(
            steps, rewards, StaticDataRepository(), ads, PermissionUtil(app),
            PermissionRepositoryImpl(app, MainScope(), Dispatchers.IO, PermissionPreferences(app)), m_2(inventory, 24),
        )
        // Both flows are collected in the IO scope for the whole test, and cancelling screen stops
        // them before teardown.
        val screen = scope.launch { launch { viewModel.todaySteps.collect {} }; viewModel.missionList.collect {} }

        await(viewModel.todaySteps) { it.takeIf { it == 5200 } }
        // The list may be empty at first, so the wait takes the first non-empty value; each item
        // is cast to GardaVoInfo.
        val missions = await(viewModel.missionList) { (it as List<*>).takeIf { it.isNotEmpty() } }.map { it as GardaVoInfo }
        // The 5000-step reward was taken today; the 10000-step one is still open; each pays the configured tickets.
        assertEquals(listOf(5000 to true, 10000 to false), missions.map { it.missionInfo.count to it.rewardTaken })
        assertEquals(listOf(2, 2), missions.map { it.reward.quantity })
        screen.cancel()
    }
}
