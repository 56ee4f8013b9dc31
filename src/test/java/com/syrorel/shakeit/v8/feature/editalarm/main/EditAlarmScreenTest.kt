package com.syrorel.shakeit.v8.feature.editalarm.main

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.facebook.imagepipeline.cache.m_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryFixture
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.usecase.AlarmDeleteUseCase
import com.syrorel.shakeit.domain.alarm.usecase.AlarmListUseCase
import com.syrorel.shakeit.domain.alarm.usecase.CreateAlarmUseCase
import com.syrorel.shakeit.domain.alarm.usecase.DeleteAlarmUseCase
import com.syrorel.shakeit.domain.alarm.usecase.SaveAlarmUseCase
import com.syrorel.shakeit.util.ResourceUriBuilder
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepositoryImpl
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.v8.domain.alarm.usecase.GetAlarmToneUseCase
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionSelector
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionViewModel
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.createFinishAction
import delegate.DelegatingProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissionstore.PermissionPreferences
import promotion.PromotionState
import startup.AppContextHolder
import testutil.ScreenNavigator
import testutil.Host

/**
 * The alarm editor as the route shows it: saving before a day is picked says so on the screen;
 * a picked day, a mission chosen in the mission sheet (its answer comes back through the
 * navigation result) and that mission's level are what the saved alarm holds.
 */
@RunWith(RobolectricTestRunner::class)
class EditAlarmScreenTest {
    @get:Rule val folder = TemporaryFolder()
    private val fixture by lazy { AlarmRepositoryFixture(folder) }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun close() {
        scope.cancel()
        fixture.close()
    }

    @Test
    fun theEditorSavesThePickedDayMissionAndLevel() {
        AppContextHolder.application = app
        val permissions = PermissionRepositoryImpl(app, scope, Dispatchers.IO, PermissionPreferences(app))
        val tones = AlarmToneRepositoryImpl(app.contentResolver, app.resources, ResourceUriBuilder(app))
        val save = SaveAlarmUseCase(fixture.service)
        // The arguments in the order the Hilt graph builds them (frontend/SwitchingProvider).
        val viewModel = EditAlarmViewModel(
            SavedStateHandle(), GetAlarmToneUseCase(tones), DelegatingProvider(tones, 26), m_2(tones, 26),
            PromotionState(permissions), AlarmListUseCase(fixture.repository), AlarmDeleteUseCase(fixture.repository),
            CreateAlarmUseCase(save), m_2(save, 23), DeleteAlarmUseCase(fixture.service), PromotionState(save),
        )
        val nav = NavHostController(app).apply {
            setLifecycleOwner(Host())
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ScreenNavigator())
            graph = createGraph(startDestination = "alarm_list") {
                for (route in listOf("alarm_list", "edit_alarm/main/{id}?morning_call={morning_call}", "edit_alarm/select_mission_dialog?mission={mission}")) {
                    addDestination(ScreenNavigator().createDestination().apply { this.route = route })
                }
            }
            navigate("edit_alarm/main/{id}?morning_call={morning_call}")
        }
        val analytics = ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), scope, UmpConsentManager(app, scope))
        val screen = ComposeScreens.show {
            CompositionLocalProvider(LocalAnalyticsClient provides analytics) {
                EditAlarmScreen(viewModel, DialogResultHandler(nav, 6))
            }
        }

        screen.click("Save")
        assertTrue(screen.hasText("Select at least one day."))
        assertEquals(emptyList<Any>(), runBlocking { fixture.repository.getAllAlarms() })

        screen.click("Mon")
        // The mission card opens the mission sheet with the alarm's mission; the sheet's pick goes back.
        screen.click("Mission select")
        val sheet = nav.currentBackStackEntry!!
        assertEquals("one_touch", sheet.arguments!!.getString("mission"))
        val picker = SelectMissionViewModel(SavedStateHandle(mapOf("mission" to "one_touch")), permissions)
        MissionSelector(picker, 0).selectMission(com.syrorel.shakeit.v8.core.type.Mission.Shake.INSTANCE, null)
        repeat(100) { if (picker.mission.value != com.syrorel.shakeit.v8.core.type.Mission.Shake.INSTANCE) screen.idle() }
        createFinishAction(picker, DialogResultHandler(nav, 0)).invoke(null)
        repeat(100) { if (!screen.hasText("Level 2")) screen.idle() }
        screen.click("Level 2")

        screen.click("Save")
        // The save finishes the editor: it leaves for the screen below.
        repeat(300) {
            screen.idle()
            if (nav.currentBackStackEntry!!.destination.route == "alarm_list") {
                val alarm = runBlocking { fixture.repository.getAllAlarms() }.single()
                assertEquals(listOf(setOf(DayOfWeek.Monday), Mission.Shake, 2), listOf(alarm.dayOfWeeks, alarm.mission, alarm.level))
                return
            }
            Thread.sleep(10)
        }
        fail("the alarm was not saved")
    }
}
