/*
 * Builds AlarmListViewModel over real repositories, wraps it in AlarmListDependencies, and invokes
 * the card's switch callback to check that the stored alarm ends up off. Alarms live in
 * AlarmRepositoryFixture, rewards in an in-memory Room database, and config, inventory and ad
 * state in DataStore files under a temporary folder, all on one IO scope. Invoking the callback
 * hands the work to the view model. The test therefore idles the main looper and polls the
 * repository until the alarm reads off.
 */
package com.syrorel.shakeit.feature.alarmlist

import alarm.request.AlarmDraft
import android.os.Looper
import androidx.compose.animation.core.SharedCallback
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.navigation.NavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryFixture
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigDataSource
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase
import com.syrorel.shakeit.domain.alarm.usecase.AlarmSaveUseCase
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase
import com.syrorel.shakeit.domain.alarm.usecase.DeleteAlarmUseCase
import com.syrorel.shakeit.domain.alarm.usecase.UpdateAlarmOnUseCase
import com.syrorel.shakeit.domain.inventory.usecase.InventoryStatusUseCase
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCase
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCase
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.RepeatEveryDay
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalTime
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The alarm card's on/off switch as the home scaffold builds it (the lowered callback of kind 23):
 * switching a stored alarm off turns it off in the alarm repository through the list's view model.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmCardSwitchTest {
    /**
     * Used by the DataStore files and, through the fixture, by the alarm repository's storage.
     */
    @get:Rule val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    /**
     * Lazy, so it is built during the test, after the TemporaryFolder rule has created its folder;
     * at construction time the folder does not exist yet.
     */
    private val fixture by lazy { AlarmRepositoryFixture(folder) }
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    @After
    fun close() {
        fixture.close()
        scope.cancel()
        db.close()
    }

    /**
     * Wires the view model as the app does. The reward and ad repositories share one inventory
     * repository. The config store is read both by the ad repository's dependencies and by the
     * reward repository's remote-config repository. Alarm reads go through the fixture's
     * repository, while delete and on/off updates go through its service.
     */
    private fun viewModel(): AlarmListViewModel {
        val config = RemoteConfigPreferencesStore(store("config"))
        val dependencies = RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope)
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val rewards = RewardRepositoryImpl(
            db.rewardDao(), RemoteConfigRepositoryImpl(RemoteConfigDataSource(FirebaseRemoteConfig.getInstance()), config), inventory,
            ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), scope, UmpConsentManager(app, scope)),
            Dispatchers.IO,
        )
        val ads = AdRepositoryImpl(dependencies, AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO)
        val alarms = fixture.repository
        // The arguments are positional, so their order must match the constructor's.
        return AlarmListViewModel(
            GetShopRewardTakenStreamUseCase(ads, rewards), InventoryStatusUseCase(inventory), AlarmObserveUseCase(alarms),
            AlarmUpdateUseCase(alarms), AlarmSaveUseCase(alarms), DeleteAlarmUseCase(fixture.service), UpdateAlarmOnUseCase(fixture.service),
            GetAlarmListRewardTakenStreamUseCase(ads, rewards), GetAlarmListRewardTakenStreamUseCaseFactory(rewards),
            androidx.datastore.core.n_2(rewards),
        )
    }

    @Test
    fun switchingTheCardOffTurnsTheStoredAlarmOff() {
        // Saved through the repository; the returned alarm's id keys both the card and the later
        // reads.
        val saved = runBlocking {
            fixture.repository.save(
                AlarmDraft(
                    id = null, hour = 6, min = 45, dayOfWeek = setOf(DayOfWeek.Monday), title = "Run", mission = Mission.Shake,
                    level = 1, on = true, alarmToneOn = true, vibrationOn = false, alarmToneUri = "", alarmToneVolumePercent = 50,
                    homeButtonProtectOn = false, morningCall = false, bedtime = null,
                ),
            )
        }
        // The card mirrors the saved alarm: its id, on, "Run", 6:45 on Monday. The id ties the
        // card to the stored row that the assertion reads.
        val card = AlarmCardUiState(saved.id, true, RepeatEveryDay, "Run", LocalTime(6, 45), persistentListOf(kotlinx.datetime.DayOfWeek.MONDAY))
        // The callback holds the card as well as the view model, so invoking it with a Boolean
        // alone targets this alarm.
        val onCheckedChange = SharedCallback(23, AlarmListDependencies(DialogResultHandler(NavController(app), 0), viewModel()), card)

        // false asks for the alarm to be switched off; the change lands asynchronously, hence the
        // loop below.
        onCheckedChange.invoke(false)
        // Runs all 200 rounds, idling the main looper each time, but sleeps 10 ms only while the
        // stored alarm still reads on. Sleeping therefore totals at most about two seconds.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runBlocking { fixture.repository.getById(saved.id) }!!.on) Thread.sleep(10)
        }
        // The non-null assertion fails the test if the row is gone rather than turned off.
        assertEquals(false, runBlocking { fixture.repository.getById(saved.id) }!!.on)
    }
}
