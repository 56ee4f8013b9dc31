/*
 * Checks InitialPopupViewModel's queue of permission popups using real repositories. Permissions
 * are read from Robolectric's shadowed system services, remote config is backed by a DataStore
 * file in a temporary folder, and settings come from SettingsPreferences. loadedViewModel builds
 * the view model and waits until popupStateFlow holds the queue of popups still to show. Each test
 * then feeds in either a dialog result through InitialPopupEffectBlock2 or a returning activity
 * result through ActivityResultHandler, and checks that the matching popup leaves the queue. The
 * shared scope is cancelled after each test, which stops the DataStore and repository work started
 * in it.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import android.app.Activity
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.settings.SettingsPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.v7.data.repository.FeatureRepository
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository
import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import permissionstore.PermissionPreferences
import popup.BatteryOptimization
import popup.ExactAlarmPermission
import java.io.File

/** The initial popups: a missing grant is queued, and its dialog's result (or the system screen's return) takes it off. */
@RunWith(RobolectricTestRunner::class)
class InitialPopupViewModelTest {
    /**
     * A fresh folder per test gives each test its own DataStore file, since DataStore allows only
     * one active instance per file in a process.
     */
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun close() = scope.cancel()

    private fun loadedViewModel(): InitialPopupViewModel {
        val app = RuntimeEnvironment.getApplication()
        // The config DataStore runs in the test's scope, so cancelling that scope in close stops
        // it.
        val config = RemoteConfigPreferencesStore(PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "config.preferences_pb") })
        val viewModel = InitialPopupViewModel(
            PermissionRepositoryImpl(app, scope, Dispatchers.Unconfined, PermissionPreferences(app)),
            FeatureRepository(RemoteConfigRepositoryDependencies(FirebaseRemoteConfig.getInstance(), config, scope), Dispatchers.IO),
            PreferenceRepository(SettingsPreferences(app), scope, Dispatchers.IO),
        )
        // Waits up to 500 rounds of 10 ms for the first queue; once it is non-null, the remaining
        // rounds do nothing. The view model is returned either way.
        repeat(500) { if (viewModel.popupStateFlow.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        return viewModel
    }

    @Test
    fun theExactAlarmPopupIsQueuedAndLeavesOnlyWithItsResult() {
        // Robolectric's AlarmManager then reports that exact alarms are not allowed, so the exact
        // alarm popup is expected at the head of the queue.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val viewModel = loadedViewModel()
        assertEquals(ExactAlarmPermission, viewModel.popupStateFlow.value?.first())

        // With a null result the popup stays queued; with UnitResult it is removed.
        runBlocking { InitialPopupEffectBlock2(null, viewModel) }
        assertTrue(ExactAlarmPermission in viewModel.popupStateFlow.value!!)
        runBlocking { InitialPopupEffectBlock2(UnitResult, viewModel) }
        assertTrue(ExactAlarmPermission !in viewModel.popupStateFlow.value!!)
    }

    /** The battery optimization prompt opens a system screen; coming back from it takes that popup off. */
    @Test
    fun comingBackFromTheBatteryScreenTakesItsPopupOff() {
        val viewModel = loadedViewModel()
        // The test expects the battery popup to be queued with no setup, from the shadowed
        // system's defaults.
        assertTrue(BatteryOptimization in viewModel.popupStateFlow.value!!)
        // Even a cancelled return takes the popup off, so the result code does not decide the
        // removal.
        ActivityResultHandler(viewModel).invoke(ActivityResult(Activity.RESULT_CANCELED, null))
        assertTrue(BatteryOptimization !in viewModel.popupStateFlow.value!!)
    }
}
