/*
 * Renders AlarmListScreen with real view models over AlarmRepositoryFixture, an in-memory Room
 * database and temporary DataStore files, then drives it with clicks and navigation results. Each
 * test first saves one alarm through the fixture's service, and the first test expects its ring to
 * reach the alarm manager. showList wires the repositories as the app does, sets the application
 * on AppContextHolder, shows the screen and waits for the alarm's title. The first test follows
 * the switch down to the repository and the alarm manager. The second walks the card menu to the
 * delete-confirmation route and answers it through NavResultHelper.
 */
package com.syrorel.shakeit.feature.alarmlist

import alarm.request.AlarmDraft
import android.app.AlarmManager
import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.wrapper.ContentRepositoryWrapper
import app.ui.DialogResultHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.settings.d_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.ad.local.datastore.AdPreferencesStore
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryFixture
import com.syrorel.shakeit.data.content.remote.UrlMetadataFetcher
import com.syrorel.shakeit.data.content.repository.ContentRepositoryImpl
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigDataSource
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl
import com.syrorel.shakeit.domain.ad.usecase.AdUseCase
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
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListSuccess
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.torrovan.core.navigation.NavResultHelper
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import consent.LocalConsentDependent
import dismissal.AlarmDismisser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import migration.InventoryMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlarmManager
import remoteconfig.RemoteConfigHolder
import startup.AppContextHolder
import java.io.File
import testutil.ScreenNavigator
import testutil.Host

/**
 * The alarm-list tab as the navigation shows it (AlarmListScreen with its view models over the
 * real repositories): a stored alarm shows on its card under the next-alarm row, and its switch
 * turns it off, which takes its ring off the alarm manager and the row off the list; a card's menu opens the delete confirmation, whose answer
 * deletes the alarm.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmListScreenTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    /**
     * Lazy, so it is built inside the test, after the TemporaryFolder rule has created its folder.
     */
    private val fixture by lazy { AlarmRepositoryFixture(folder) }
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }
    /**
     * A getter, so each read asks the context for the service again; under Robolectric,
     * ShadowAlarmManager answers nextAlarmClock.
     */
    private val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @After
    fun close() {
        fixture.close()
        scope.cancel()
        db.close()
    }

    /**
     * Saves through the service rather than the repository. single() then fails unless exactly one
     * alarm is stored, so each test calls this once.
     */
    private fun saveAlarm(): Int = runBlocking {
        fixture.service.save(
            AlarmDraft(
                id = null, hour = 7, min = 30, dayOfWeek = setOf(DayOfWeek.Monday), title = "Gym", mission = Mission.Shake,
                level = 1, on = true, alarmToneOn = true, vibrationOn = false, alarmToneUri = "", alarmToneVolumePercent = 50,
                homeButtonProtectOn = false, morningCall = false, bedtime = null,
            ),
        )
        fixture.repository.getAllAlarms().single().id
    }

    /** Shows the route's screen over the real view models, with the list's navigator on [controller]. */
    private fun showList(controller: NavController): Pair<ComposeScreens, AlarmListViewModel> {
        // The next-alarm time follows the clock's ticks, which the Application's context brings.
        AppContextHolder.application = app
        // One inventory repository serves rewards and ads, one config store backs both
        // remote-config paths, and one consent manager is shared by analytics and the consent
        // local.
        val config = RemoteConfigPreferencesStore(store("config"))
        val dependencies = RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope)
        val inventory = InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO)
        val consent = UmpConsentManager(app, scope)
        val analytics = ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), scope, consent)
        val rewards = RewardRepositoryImpl(
            db.rewardDao(), RemoteConfigRepositoryImpl(RemoteConfigDataSource(FirebaseRemoteConfig.getInstance()), config), inventory,
            analytics, Dispatchers.IO,
        )
        val ads = AdRepositoryImpl(dependencies, AdPreferencesStore(store("ad")), scope, inventory, Dispatchers.IO)
        val alarms = fixture.repository
        val viewModel = AlarmListViewModel(
            GetShopRewardTakenStreamUseCase(ads, rewards), InventoryStatusUseCase(inventory), AlarmObserveUseCase(alarms),
            AlarmUpdateUseCase(alarms), AlarmSaveUseCase(alarms), DeleteAlarmUseCase(fixture.service), UpdateAlarmOnUseCase(fixture.service),
            GetAlarmListRewardTakenStreamUseCase(ads, rewards), GetAlarmListRewardTakenStreamUseCaseFactory(rewards),
            androidx.datastore.core.n_2(rewards),
        )
        // Two AdUseCase instances over the same ad repository, and a content repository backed by
        // a URL metadata fetcher.
        val adViewModel = AlarmListAdViewModel(
            ads, AdUseCase(ads), AdUseCase(ads), RemoteConfigHolder(dependencies),
            ContentRepositoryWrapper(ContentRepositoryImpl(UrlMetadataFetcher())),
        )
        // The alarm list's navigator, as the app's navigator builds it: the controller and the
        // list's dialog-result navigator.
        val dismisser = AlarmDismisser(23, controller, d_2(controller, DialogResultHandler(controller, 2)))
        val screen = ComposeScreens.show {
            CompositionLocalProvider(LocalAnalyticsClient provides analytics, LocalConsentDependent provides consent) {
                AlarmListScreen(viewModel, adViewModel, dismisser)
            }
        }
        // Waits up to 1000 rounds of 20 ms for the saved title, idling the composition each time.
        // It never fails by itself, so callers that need the title assert it.
        repeat(1000) { if (!screen.hasText("Gym")) { Thread.sleep(20); screen.idle() } }
        // The view model is returned so a test can read its state and build list dependencies from
        // it.
        return screen to viewModel
    }

    @Test
    fun storedAlarmShowsAndItsSwitchStopsItsRing() {
        // Allows exact alarms on the shadow alarm manager before saving, since the next assertion
        // expects a scheduled alarm clock.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val id = saveAlarm()
        // nextAlarmClock is non-null only if saving scheduled the ring.
        assertTrue(alarmManager.nextAlarmClock != null)

        val (screen, _) = showList(NavController(app))
        // Read right after showList, which only waited for the title; the time is expected to be
        // on screen by then.
        assertTrue(screen.hasText("7:30"))
        assertTrue(screen.hasText("Gym"))
        // The next-alarm row can appear later than the card, so it gets its own wait of up to 100
        // rounds of 20 ms.
        repeat(100) { if (!screen.hasText("Next alarm")) { Thread.sleep(20); screen.idle() } }
        assertTrue(screen.hasText("Next alarm"))

        val alarms = fixture.repository
        // The switch is found by a test tag that carries the alarm's id.
        screen.clickTag("alarm_switch_$id")
        // Only sleeps, without idling the composition, while the stored alarm still reads on: up
        // to 100 rounds of 20 ms.
        repeat(100) { if (runBlocking { alarms.getById(id) }!!.on) Thread.sleep(20) }
        assertEquals(false, runBlocking { alarms.getById(id) }!!.on)
        // Switching off is expected to clear the scheduled alarm clock as well as the stored flag.
        assertNull(alarmManager.nextAlarmClock)
        // The row disappears only after recomposition, so this loop idles the screen until the
        // text is gone.
        repeat(100) { if (screen.hasText("Next alarm")) { Thread.sleep(20); screen.idle() } }
        assertFalse(screen.hasText("Next alarm"))
    }

    @Test
    fun aCardsMenuOpensTheDeleteConfirmationAndItsAnswerDeletesTheAlarm() {
        val id = saveAlarm()
        // A host controller with a lifecycle owner, a view model store, a test navigator and a
        // two-route graph, so navigating to the confirmation route has a destination to land on.
        val controller = NavHostController(app).apply {
            setLifecycleOwner(Host())
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ScreenNavigator())
            // The confirmation's route keeps its {id} placeholder as the destination pattern,
            // which the assertion below compares against.
            graph = createGraph(startDestination = "alarm_list/main") {
                addDestination(ScreenNavigator().createDestination().apply { route = "alarm_list/main" })
                addDestination(ScreenNavigator().createDestination().apply { route = "alarm_list/delete_alarm_confirm_dialog/{id}" })
            }
        }
        val (screen, viewModel) = showList(controller)
        // The cast fails unless the list has loaded into AlarmListSuccess, and single() needs
        // exactly the one saved card.
        val card = (viewModel.alarmSaveState.value as AlarmListSuccess).list.single()

        // Calls the menu handler directly, through an AlarmListDependencies built on the same
        // controller and view model, with dialog-handler index 2 as in the dismisser.
        AlarmListDependencies(DialogResultHandler(controller, 2), viewModel).onAlarmMenuClicked(card)
        // Idling lets the navigation settle before the back stack is read.
        screen.idle()
        assertEquals("alarm_list/delete_alarm_confirm_dialog/{id}", controller.currentBackStackEntry!!.destination.route)
        // Opening the dialog alone must leave refresh unset; only the answer below is expected to
        // change the list.
        assertNull(viewModel.refresh.value)

        // The confirmation's Delete hands the alarm's id back to the list.
        NavResultHelper.setResult(controller, "delete_alarm_confirm_dialog_result", id)
        // Polls up to 100 rounds of 20 ms until the row is gone, idling the screen so the result
        // reaches the list.
        repeat(100) { if (runBlocking { fixture.repository.getById(id) } != null) { Thread.sleep(20); screen.idle() } }
        // getById is expected to return null once the alarm is deleted.
        assertNull(runBlocking { fixture.repository.getById(id) })
    }
}
