/*
 * Checks the tracking switch on a SleepViewModel built by hand, the same way as in the sleep
 * screen test. Switching on with the permission granted must bring sleepOnFlow to
 * BooleanSleepState(true) and store activation as true. Switching off with the permission denied
 * must store activation as false without waiting. Each test polls while idling the main looper,
 * because the work spans the IO scope and the main thread. Each test leaves tracking off, because
 * SleepActivationStore keeps its value across tests in the process.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import android.Manifest
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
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
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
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
import resource.ResourceHolder
import testutil.await
import java.io.File

/**
 * The sleep screen's tracking switch: turned on, tracking is stored on and the switch shows on;
 * turned off, it is stored off at once, with or without the permission.
 */
@RunWith(RobolectricTestRunner::class)
class SleepSwitchTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The repositories' shared scope; SupervisorJob keeps one failure from cancelling the rest,
     * and close() cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private val alarmDb = SQLiteDatabase.create(null)
    /**
     * Each name maps to its own DataStore file, and each test calls sleepScreen once, so no file
     * gets two instances.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() {
        scope.cancel()
        db.close()
        alarmDb.close()
    }

    /** The sleep repository and the view model over it, as the Hilt graph builds them. */
    private fun sleepScreen(): Pair<SleepRepository, SleepViewModel> {
        val config = RemoteConfigPreferencesStore(store("config"))
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val remoteConfig = RemoteConfigRepositoryImpl(RemoteConfigDataSource(FirebaseRemoteConfig.getInstance()), config)
        val alarms = AlarmRepositoryImpl(
            AlarmRecordDao(alarmDb, ResourceHolder(app)), AlarmPreferencesStore(store("alarm"), Dispatchers.IO),
            ResourceHolder(app), scope, Dispatchers.IO, AlarmTriggerCalculator(),
        )
        // The tracking switch is stored through SleepActivationStore, which is shared across the
        // process, unlike the Room data.
        val sleep = SleepRepository(db.sleepDao(), scope, SleepActivationStore(app), AlarmUpdateUseCase(alarms), Dispatchers.IO)
        val dreams = DreamRepositoryImpl(db.dreamDao(), scope, Dispatchers.IO, inventory, remoteConfig)
        // The arguments in the order the Hilt graph builds them (frontend/SwitchingProvider).
        val viewModel = SleepViewModel(
            GetPermissionStatusStreamUseCase(PermissionRepositoryImpl(app, MainScope(), Dispatchers.IO, PermissionPreferences(app))),
            SleepSessionUseCase(sleep), DurationFormatter(sleep), DelegatingProvider(dreams, 27), SleepAnalysisUseCase(dreams),
            BooleanCallbackHolder(sleep), SleepRecordUseCase(sleep),
        )
        // The repository is returned too, so tests can set and read the stored switch directly.
        return sleep to viewModel
    }

    @Test
    fun switchingOnStoresTrackingAndShowsItOn() = runBlocking {
        // Granted before the view model is built, so its permission stream starts as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val (sleep, viewModel) = sleepScreen()
        // A collector keeps sleepOnFlow subscribed while the loop below polls its value; it is
        // cancelled once the check passes.
        val screen = scope.launch { viewModel.sleepOnFlow.collect {} }

        SleepSwitchHandler(viewModel).setSleepOn(true)
        // Up to 2000 rounds of idling the main looper plus a 10 ms sleep, about 20 seconds in all.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.sleepOnFlow.value == BooleanSleepState(true)) {
                // The shown state alone is not enough; the stored activation must also be true.
                assertEquals(true, sleep.getActivationFlow().first())
                screen.cancel()
                // The sleep preferences store is one per process: leave tracking off for the next test.
                sleep.setActivation(false)
                // return@runBlocking ends the whole test body, so the assertion after the loop
                // runs only when the state never arrived, and it then reports the value that was
                // there.
                return@runBlocking
            }
            Thread.sleep(10)
        }
        assertEquals(BooleanSleepState(true), viewModel.sleepOnFlow.value)
    }

    /** Switched off while the permission is missing, tracking is stored off without waiting for a grant. */
    @Test
    fun switchingOffWithoutThePermissionStoresTrackingOff() = runBlocking {
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val (sleep, viewModel) = sleepScreen()
        // Tracking is stored on first, so switching off has a value to change.
        sleep.setActivation(true)
        // Waits until the view model has read the stored switch, so the off request does not race
        // the first load.
        await(viewModel.sleepOnState) { it != null }

        SleepSwitchHandler(viewModel).setSleepOn(false)
        // Up to 500 rounds of 10 ms, about 5 seconds, for the store to read false.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Success returns here, skipping both the reset and the failure below.
            if (sleep.getActivationFlow().first() == false) return@runBlocking
            Thread.sleep(10)
        }
        // The sleep preferences store is one per process: leave tracking off for the next test.
        sleep.setActivation(false)
        fail("tracking was not stored off")
    }
}
