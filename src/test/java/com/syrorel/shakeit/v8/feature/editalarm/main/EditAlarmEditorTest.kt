/*
 * Exercises the alarm editor view model against a real alarm repository fixture in a temporary
 * folder, built by hand with the same arguments the app's dependency graph uses. Saving without a
 * day only sets an error message, and saving with a day stores the alarm through the alarm runtime
 * and posts a FinishEvent carrying when the alarm next rings. The delete-confirmation handler
 * deletes only on a positive answer. handleFinishEvent turns that time into a toast and clears the
 * pending message. The time picker writes a settled hour into the view model. Each test gets its
 * own IO scope, cancelled together with the fixture afterwards.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import alarm.request.AlarmDraft
import calculator.AlarmTriggerCalculator
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.trigger.FinishEvent
import app.ui.DialogResultHandler
import com.facebook.imagepipeline.cache.m_2
import com.syrorel.shakeit.R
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
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.TimePickerUi
import com.syrorel.shakeit.v8.feature.editalarm.navigation.DeleteConfirmDialogResult
import delegate.DelegatingProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import permissionstore.PermissionPreferences
import promotion.PromotionState
import startup.AppContextHolder

/**
 * The alarm editor's save button (a new alarm, the editor's defaults: 08:30, one-touch mission):
 * with no day picked it shows the no-day error and stores nothing; with a day it stores the alarm
 * through the alarm runtime and finishes the screen with the saved id. The delete dialog's answer
 * deletes only when confirmed; leaving the screen toasts when the alarm rings; the time picker
 * sets the alarm's time.
 */
@RunWith(RobolectricTestRunner::class)
class EditAlarmEditorTest {
    /**
     * JUnit creates and deletes this folder around each test, so every test starts with an empty
     * alarm store.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * Lazy so the fixture is only built after the rule has created the folder.
     */
    private val fixture by lazy { AlarmRepositoryFixture(folder) }
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The scope is cancelled before the fixture closes, so no background work still uses its
     * storage.
     */
    @After
    fun close() {
        scope.cancel()
        fixture.close()
    }

    /**
     * Builds a fresh EditAlarmViewModel; an empty SavedStateHandle means a new alarm, and an "id"
     * entry opens an existing one.
     */
    private fun editor(state: SavedStateHandle = SavedStateHandle()): EditAlarmViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val repository = fixture.repository
        val permissions = PermissionRepositoryImpl(app, scope, Dispatchers.IO, PermissionPreferences(app))
        val tones = AlarmToneRepositoryImpl(app.contentResolver, app.resources, ResourceUriBuilder(app))
        val runtime = fixture.service
        // The save use case and the delete use case both go through the fixture's alarm runtime
        // instead of writing to the repository directly.
        val save = SaveAlarmUseCase(runtime)
        // The arguments in the order the Hilt graph builds them (frontend/SwitchingProvider).
        return EditAlarmViewModel(
            state, GetAlarmToneUseCase(tones), DelegatingProvider(tones, 26), m_2(tones, 26),
            PromotionState(permissions), AlarmListUseCase(repository), AlarmDeleteUseCase(repository),
            CreateAlarmUseCase(save), m_2(save, 23), DeleteAlarmUseCase(runtime), PromotionState(save),
        )
    }

    @Test
    fun savingNeedsADayAndThenStoresTheAlarm() {
        val viewModel = editor()
        val actions = EditAlarmUiActionListener(viewModel)

        // No day is selected yet, so this save must stop at the check.
        actions.onSaveClick()
        assertEquals(R.string.edit_alarm_error_no_days_selected, viewModel.pendingErrorMessage.value)
        // Nothing reached storage from the rejected save.
        assertEquals(emptyList<Any>(), runBlocking { fixture.repository.getAllAlarms() })

        // Selecting one day is the only change from the editor's defaults of 08:30 and one-touch
        // mission.
        viewModel.selectedDays.value = setOf(DayOfWeek.Monday)
        actions.onSaveClick()
        // The save runs on an IO coroutine, so this polls up to 300 times, idling the main looper
        // and sleeping 10 ms, until a FinishEvent arrives.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The cast lets the loop tell "still saving" (null) from "finished".
            val finish = viewModel.pendingMessage.value as FinishEvent?
            if (finish != null) {
                val alarm = runBlocking { fixture.repository.getAllAlarms() }.single()
                // The editor is told when the saved alarm rings, for its toast.
                assertEquals(AlarmTriggerCalculator().nextTriggerTime(alarm, System.currentTimeMillis()), finish.timeMillis)
                // Checks the defaults that were saved along with the picked day, in a single
                // comparison.
                assertEquals(listOf(8, 30, setOf(DayOfWeek.Monday), Mission.OneTouch, true), listOf(alarm.hour, alarm.minute, alarm.dayOfWeeks, alarm.mission, alarm.on))
                return
            }
            // Stops at once if the view model reports an unexpected error instead of waiting out
            // the loop.
            if (viewModel.pendingErrorMessage.value == R.string.message_error_unexpect) fail("the save failed")
            Thread.sleep(10)
        }
        // Reached only after every polling round passed without a FinishEvent.
        fail("the save did not finish")
    }

    @Test
    fun deletingAnAlarmNeedsTheConfirmation() {
        // Stores an alarm at 7:00 on Mondays through the runtime, then reads its id back from the
        // repository, where it is the only alarm.
        val id = runBlocking {
            fixture.service.save(AlarmDraft(null, 7, 0, setOf(DayOfWeek.Monday), "", Mission.OneTouch, 1, true, true, true, "", 100, false, false, null))
            fixture.repository.getAllAlarms().single().id
        }
        // The id goes in as a String, in the form the navigation arguments carry it.
        val viewModel = editor(SavedStateHandle(mapOf("id" to id.toString())))

        // A negative answer must leave the alarm stored.
        runBlocking { handleDeleteConfirmResult(viewModel, DeleteConfirmDialogResult(false)) }
        assertNotNull(runBlocking { fixture.repository.getById(id) })

        // A positive answer deletes the alarm and finishes the editor with no ring time.
        runBlocking { handleDeleteConfirmResult(viewModel, DeleteConfirmDialogResult(true)) }
        assertNull(runBlocking { fixture.repository.getById(id) })
        assertEquals(FinishEvent(null), viewModel.pendingMessage.value)
    }

    /** Leaving after a save: the toast says in how long the alarm rings (rounded up to the minute). */
    @Test
    fun finishingTellsWhenTheAlarmRings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = editor()
        // Set beforehand so the last assertion shows handleFinishEvent clears it.
        viewModel.pendingMessage.value = FinishEvent(0L)
        // 26 hours minus 30 seconds rounds up to a full 26 hours, which the toast writes as 1 day
        // 2 hours; the 30 s margin also covers the time that passes before the toast is built.
        val ringsAt = System.currentTimeMillis() + 26 * 3_600_000L - 30_000
        val finish = mutableStateOf<FinishEvent?>(FinishEvent(ringsAt))

        // The navigation controller is only there to satisfy DialogResultHandler; the toast and
        // the cleared message are what get checked.
        runBlocking { handleFinishEvent(finish, DialogResultHandler(NavHostController(app), 0), viewModel, app) }
        assertEquals("The alarm rings in 1 day 2 hours.", ShadowToast.getTextOfLatestToast())
        assertNull(viewModel.pendingMessage.value)
    }

    /** Tapping an hour on the (12-hour) wheel turns it to the middle; once it settles, the alarm takes it. */
    @Test
    fun theTimePickerSetsTheAlarmTime() {
        // The wheels' labels follow the device clock, which the application start makes readable.
        AppContextHolder.application = ApplicationProvider.getApplicationContext()
        val viewModel = editor()
        // The picker is shown alone at 8:30, wired to the view model through the same listener the
        // editor uses.
        val screen = ComposeScreens.show { TimePickerUi(SelectedTime(8, 30), EditAlarmUiActionListener(viewModel)) }
        assertTrue(screen.hasText("8") && screen.hasText("30"))

        // On the 12-hour wheel, 9 is a visible neighbour of 8 and can be tapped.
        screen.click("9")
        // Up to 50 idle passes let the wheel turn and settle; the loop stops idling once the view
        // model reads 9.
        repeat(50) { if (viewModel.wakeUpHour.value != 9) screen.idle() }
        // Only the hour moved; the minute stays 30.
        assertEquals(listOf(9, 30), listOf(viewModel.wakeUpHour.value, viewModel.wakeUpMinute.value))
    }
}
