package com.syrorel.shakeit.v8.feature.editalarm.main

import N.ErrorHandler
import U7.AlarmComponents
import U7.FeatureGate
import alarm.AlarmScheduler
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.trigger.FinishEvent
import com.facebook.imagepipeline.cache.l_2
import com.facebook.imagepipeline.cache.m_2
import com.syrorel.shakeit.R
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryFixture
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.service.AlarmOperations
import com.syrorel.shakeit.domain.alarm.service.AlarmPlatformSync
import com.syrorel.shakeit.domain.alarm.usecase.AlarmDeleteUseCase
import com.syrorel.shakeit.domain.alarm.usecase.AlarmListUseCase
import com.syrorel.shakeit.domain.alarm.usecase.CreateAlarmUseCase
import com.syrorel.shakeit.domain.alarm.usecase.DeleteAlarmUseCase
import com.syrorel.shakeit.domain.alarm.usecase.SaveAlarmUseCase
import com.syrorel.shakeit.util.ResourceUriBuilder
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepositoryImpl
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.v7.system.power.PowerMonitor
import com.syrorel.shakeit.v8.domain.alarm.usecase.GetAlarmToneUseCase
import delegate.DelegatingProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.PermissionChecker
import permissionstore.PermissionPreferences
import promotion.PromotionState
import resource.ResourceHolder

/**
 * The alarm editor's save button (a new alarm, the editor's defaults: 08:30, one-touch mission):
 * with no day picked it shows the no-day error and stores nothing; with a day it stores the alarm
 * through the alarm runtime and finishes the screen with the saved id.
 */
@RunWith(RobolectricTestRunner::class)
class EditAlarmSaveTest {
    @get:Rule val folder = TemporaryFolder()

    private val fixture by lazy { AlarmRepositoryFixture(folder) }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun close() {
        scope.cancel()
        fixture.close()
    }

    private fun editor(): EditAlarmViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val repository = fixture.repository
        val permissions = PermissionRepositoryImpl(app, scope, Dispatchers.IO, PermissionPreferences(app))
        val tones = AlarmToneRepositoryImpl(app.contentResolver, app.resources, ResourceUriBuilder(app))
        val sync = AlarmPlatformSync(
            repository, AlarmComponents(AlarmScheduler(app, permissions), ResourceHolder(app)),
            FeatureGate(l_2(), PowerMonitor(app), PermissionChecker(app)), ErrorHandler(23, 0),
        )
        val runtime = AlarmServiceImpl(AlarmOperations(repository, sync, emptyList(), ErrorHandler(22, 0)), scope)
        val save = SaveAlarmUseCase(runtime)
        // The arguments in the order the Hilt graph builds them (frontend/SwitchingProvider).
        return EditAlarmViewModel(
            SavedStateHandle(), GetAlarmToneUseCase(tones), DelegatingProvider(tones, 26), m_2(tones, 26),
            PromotionState(permissions), AlarmListUseCase(repository), AlarmDeleteUseCase(repository),
            CreateAlarmUseCase(save), m_2(save, 23), DeleteAlarmUseCase(runtime), PromotionState(save),
        )
    }

    @Test
    fun savingNeedsADayAndThenStoresTheAlarm() {
        val viewModel = editor()
        val actions = EditAlarmUiActionListener(viewModel)

        actions.onSaveClick()
        assertEquals(R.string.edit_alarm_error_no_days_selected, viewModel.pendingErrorMessage.value)
        assertEquals(emptyList<Any>(), runBlocking { fixture.repository.getAllAlarms() })

        viewModel.selectedDays.value = setOf(DayOfWeek.Monday)
        actions.onSaveClick()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val finish = viewModel.pendingMessage.value as FinishEvent?
            if (finish != null) {
                val alarm = runBlocking { fixture.repository.getById(finish.timeMillis!!.toInt()) }!!
                assertEquals(listOf(8, 30, setOf(DayOfWeek.Monday), Mission.OneTouch, true), listOf(alarm.hour, alarm.minute, alarm.dayOfWeeks, alarm.mission, alarm.on))
                return
            }
            if (viewModel.pendingErrorMessage.value == R.string.message_error_unexpect) fail("the save failed")
            Thread.sleep(10)
        }
        fail("the save did not finish")
    }
}
