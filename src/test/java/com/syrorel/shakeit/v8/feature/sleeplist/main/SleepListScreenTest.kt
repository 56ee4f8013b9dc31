/*
 * Builds SleepListScreen from real repositories over in-memory databases and temporary DataStore
 * files. Its NavHostController graph holds the list route as the start and a "sleep" route.
 * Tracking is stored as on before the screen composes. The test waits for the night's line, which
 * shows its length as placeholders because no night is recorded, then taps it and checks that
 * navigation reached "sleep". The switch is turned off at the end because the activation store
 * outlives the test in the process, and the scope and both databases are closed afterwards.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import android.Manifest
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.datastore.core.n_2
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import calculator.AlarmTriggerCalculator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import com.syrorel.shakeit.data.alarm.local.dao.AlarmRecordDao
import com.syrorel.shakeit.data.alarm.local.datastore.AlarmPreferencesStore
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.dream.repository.DreamRepositoryImpl
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigDataSource
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl
import com.syrorel.shakeit.data.sleep.local.SleepActivationStore
import com.syrorel.shakeit.data.sleep.repository.SleepRepository
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCaseFactory
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepRecordUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import migration.InventoryMigrations
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissionstore.PermissionPreferences
import resource.ResourceHolder
import java.io.File
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import app.ui.DialogResultHandler
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.v7.compose.ComposeScreens
import consent.LocalConsentDependent
import org.junit.Assert.assertEquals
import testutil.ScreenNavigator
import testutil.Host

/**
 * The sleep tab: with sleep tracking on, the night's line shows its length (none recorded yet) and
 * a tap on it opens the night's analysis.
 */
@RunWith(RobolectricTestRunner::class)
class SleepListScreenTest {
    /**
     * A fresh folder per test, so each test starts with empty DataStore files.
     */
    @get:Rule val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Every repository and store runs in this scope; close() cancels it before the databases
     * close.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    /**
     * A null path gives an in-memory SQLite database for the alarm records.
     */
    private val alarmDb = SQLiteDatabase.create(null)
    /**
     * One DataStore file per name; each name is used once, so no file has two active instances.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() {
        scope.cancel()
        db.close()
        alarmDb.close()
    }

    @Test
    fun theNightShowsWhileTrackingAndOpensItsAnalysis() {
        // Granted before the permission repository is built, so the list sees the permission as
        // present.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val config = RemoteConfigPreferencesStore(store("config"))
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val remoteConfig = RemoteConfigRepositoryImpl(RemoteConfigDataSource(FirebaseRemoteConfig.getInstance()), config)
        val alarms = AlarmRepositoryImpl(
            AlarmRecordDao(alarmDb, ResourceHolder(app)), AlarmPreferencesStore(store("alarm"), Dispatchers.IO),
            ResourceHolder(app), scope, Dispatchers.IO, AlarmTriggerCalculator(),
        )
        // Sleep rows live in Room, while the tracking switch lives in SleepActivationStore, which
        // outlives the test.
        val sleep = SleepRepository(db.sleepDao(), scope, SleepActivationStore(app), AlarmUpdateUseCase(alarms), Dispatchers.IO)
        // One consent manager is shared by the analytics client and the composition local.
        val consent = UmpConsentManager(app, scope)
        val analytics = ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), scope, consent)
        // The reward repository shares the Room database, remote config, inventory and analytics
        // client; both reward-stream factories below read from it.
        val rewards = RewardRepositoryImpl(db.rewardDao(), remoteConfig, inventory, analytics, Dispatchers.IO)
        // The same ad repository feeds both the list view model and SleepListAdViewModel.
        val ads = AdRepositoryImpl(
            RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope),
            AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO,
        )
        // The view model gets the sleep and dream repositories, the permission repository, the
        // reward factories and the ad repository built above.
        val viewModel = SleepListViewModel(
            sleep, DreamRepositoryImpl(db.dreamDao(), scope, Dispatchers.IO, inventory, remoteConfig),
            PermissionRepositoryImpl(app, MainScope(), Dispatchers.IO, PermissionPreferences(app)), SleepRecordUseCase(sleep),
            GetAlarmListRewardTakenStreamUseCaseFactory(rewards), GetShopRewardTakenStreamUseCaseFactory(rewards), ads, n_2<Any>(rewards),
        )
        // The lifecycle owner and ViewModelStore are set before the graph, as NavController
        // expects.
        val nav = NavHostController(app).apply {
            setLifecycleOwner(Host())
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ScreenNavigator())
            graph = createGraph(startDestination = "sleep_list/main") {
                addDestination(ScreenNavigator().createDestination().apply { route = "sleep_list/main" })
                // The "sleep" destination must be in the graph for the tap to navigate to it.
                addDestination(ScreenNavigator().createDestination().apply { route = "sleep" })
            }
        }
        // The switch is stored before composing, so the list opens with tracking on and shows the
        // night's line.
        runBlocking { sleep.setActivation(true) }

        val screen = ComposeScreens.show {
            CompositionLocalProvider(LocalConsentDependent provides consent, LocalAnalyticsClient provides analytics) {
                SleepListScreen(viewModel, SleepListAdViewModel(ads), DialogResultHandler(nav, 0))
            }
        }
        // The placeholder length shows while no night is recorded.
        val night = "- hours - minutes"
        // Up to 1000 rounds of a 20 ms sleep plus an idle. No assertion follows the wait; the
        // click and the route check decide the result.
        repeat(1000) { if (!screen.hasText(night)) { Thread.sleep(20); screen.idle() } }

        screen.click(night)
        // The current back stack entry's route shows that the tap opened the night's analysis.
        assertEquals("sleep", nav.currentBackStackEntry!!.destination.route)
        // The sleep preferences store is one per process: leave tracking off for the next test.
        runBlocking { sleep.setActivation(false) }
    }
}
