/*
 * Builds SleepScreen by hand rather than through the application's component. It uses real
 * repositories over an in-memory Room database, an in-memory SQLite alarm database and DataStore
 * files in a temporary folder. A NavHostController with a single "sleep" destination and the
 * consent and analytics composition locals are supplied so the screen can compose. The test checks
 * that the date header shows today in the locale's medium date format. It then taps the "<" arrow
 * and polls until yesterday's date appears. All background work shares one IO scope, which is
 * cancelled after the test together with both databases.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import android.Manifest
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.promotion.state.BooleanCallbackHolder
import calculator.AlarmTriggerCalculator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import com.syrorel.shakeit.data.sleep.local.SleepActivationStore
import com.syrorel.shakeit.data.sleep.repository.SleepRepository
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase
import com.syrorel.shakeit.domain.permission.usecase.GetPermissionStatusStreamUseCase
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepAnalysisUseCase
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepRecordUseCase
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepSessionUseCase
import delegate.DelegatingProvider
import duration.DurationFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissionstore.PermissionPreferences
import resource.ResourceHolder
import java.io.File
import kotlinx.coroutines.MainScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ui.DialogResultHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.v7.compose.ComposeScreens
import consent.LocalConsentDependent
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.Executors
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.minus
import kotlinx.datetime.toJavaLocalDate
import util.AttributeUtils
import testutil.ScreenNavigator
import testutil.Host
import testutil.dropWorkManager

/** The night's analysis: the screen opens on today's night, and the calendar's arrow moves it to the night before. */
@RunWith(RobolectricTestRunner::class)
class SleepScreenTest {
    /**
     * The shared helper runs after each test because WorkManager is set up below and is one per
     * process.
     */
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    /**
     * Each test gets a fresh directory, so DataStore files written by one test never reach
     * another.
     */
    @get:Rule val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * One scope for every repository and store. SupervisorJob keeps one failing child from
     * cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * An in-memory Room database, so no sleep or dream rows survive the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    /**
     * A null path gives an in-memory SQLite database for the alarm records; it is closed after the
     * test.
     */
    private val alarmDb = SQLiteDatabase.create(null)
    /**
     * Each name maps to its own .preferences_pb file. DataStore allows one active instance per
     * file, so each name is used once per test.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() {
        // The scope is cancelled first, so the stores and repositories stop before the databases
        // under them are closed.
        scope.cancel()
        db.close()
        alarmDb.close()
    }

    @Test
    fun theCalendarArrowShowsTheNightBefore() {
        // The screen enqueues the sleep init work once tracking is known; the requests are only recorded.
        if (!WorkManager.isInitialized()) {
            // WorkManager can be initialized only once per process, hence the check. The empty
            // executor drops every task, so requests are recorded but no worker runs.
            WorkManager.initialize(app, Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).setExecutor { }.build())
        }
        // Granted before the permission repository is built, so its stream reads the permission as
        // present.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // The config store is shared by the remote-config repository and the ad repository's
        // dependencies below.
        val config = RemoteConfigPreferencesStore(store("config"))
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val remoteConfig = RemoteConfigRepositoryImpl(RemoteConfigDataSource(FirebaseRemoteConfig.getInstance()), config)
        // The alarm repository runs over the in-memory SQLite database; the sleep repository takes
        // it through AlarmUpdateUseCase.
        val alarms = AlarmRepositoryImpl(
            AlarmRecordDao(alarmDb, ResourceHolder(app)), AlarmPreferencesStore(store("alarm"), Dispatchers.IO),
            ResourceHolder(app), scope, Dispatchers.IO, AlarmTriggerCalculator(),
        )
        // Sleep data lives in the Room database, while the tracking switch lives in
        // SleepActivationStore on the application.
        val sleep = SleepRepository(db.sleepDao(), scope, SleepActivationStore(app), AlarmUpdateUseCase(alarms), Dispatchers.IO)
        // The dream repository shares the Room database, the inventory and the remote config built
        // above.
        val dreams = DreamRepositoryImpl(db.dreamDao(), scope, Dispatchers.IO, inventory, remoteConfig)
        // The arguments in the order the Hilt graph builds them (frontend/SwitchingProvider).
        val viewModel = SleepViewModel(
            GetPermissionStatusStreamUseCase(PermissionRepositoryImpl(app, MainScope(), Dispatchers.IO, PermissionPreferences(app))),
            SleepSessionUseCase(sleep), DurationFormatter(sleep), DelegatingProvider(dreams, 27), SleepAnalysisUseCase(dreams),
            BooleanCallbackHolder(sleep), SleepRecordUseCase(sleep),
        )
        // The ad repository reads the same config store and inventory, and feeds SleepAdViewModel.
        val ads = AdRepositoryImpl(
            RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope),
            AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO,
        )
        // One consent manager serves both the analytics client and the composition local.
        val consent = UmpConsentManager(app, scope)
        val analytics = ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), scope, consent)
        // The lifecycle owner and ViewModelStore are set before the graph, as NavController
        // expects. ScreenNavigator is registered so destinations can be created from it.
        val nav = NavHostController(app).apply {
            setLifecycleOwner(Host())
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ScreenNavigator())
            // A single destination whose route is "sleep", used as the start.
            graph = createGraph(startDestination = "sleep") {
                addDestination(ScreenNavigator().createDestination().apply { route = "sleep" })
            }
        }

        val screen = ComposeScreens.show {
            // The consent manager and analytics client built above are provided around the screen.
            CompositionLocalProvider(LocalConsentDependent provides consent, LocalAnalyticsClient provides analytics) {
                SleepScreen(viewModel, SleepAdViewModel(ads), DialogResultHandler(nav, 0))
            }
        }
        // The header is compared against the medium localized date format, for both today and
        // yesterday.
        val format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        val today = AttributeUtils.today()
        // The first composition must already show today's night.
        assertEquals(true, screen.hasText(today.toJavaLocalDate().format(format)))

        // The arrow's effect arrives asynchronously, so the check for yesterday polls up to 100
        // times, 20 ms apart, idling the screen each round.
        screen.click("<")
        val yesterday = today.minus(DatePeriod(days = 1)).toJavaLocalDate().format(format)
        repeat(100) { if (!screen.hasText(yesterday)) { Thread.sleep(20); screen.idle() } }
        assertEquals(true, screen.hasText(yesterday))
    }
}
