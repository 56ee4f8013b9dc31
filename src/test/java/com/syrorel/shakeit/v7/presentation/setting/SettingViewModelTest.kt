/*
 * Builds SettingViewModel over a real SettingsPreferences store and a UmpConsentManager, and keeps
 * its state flows collected on the main scope. It pumps the Robolectric main looper until the
 * flows reach the expected values. adsConsentEnabled follows the alarm notification setting and
 * dataSettings follows the news one. The first test checks the defaults and that a direct write to
 * the news key changes only dataSettings; the second runs the view model's two setter bodies and
 * checks that both flows turn false.
 */
package com.syrorel.shakeit.v7.presentation.setting

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.settings.SettingKeys
import app.settings.SettingsPreferences
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screen: its switches show and write the stored settings, and privacy options wait on UMP. */
@RunWith(RobolectricTestRunner::class)
class SettingViewModelTest {

    @Test
    fun switchesShowTheStoredSettingsAndPrivacyOptionsAreNotRequiredWithoutUmp() {
        val context = RuntimeEnvironment.getApplication()
        val store = SettingsPreferences(context)
        val viewModel = SettingViewModel(
            PreferenceRepository(store, MainScope(), Dispatchers.Default),
            UmpConsentManager(context, MainScope()),
        )
        // The collectors run on the main scope, so they make progress only while idleUntil idles
        // the main looper.
        val scope = MainScope()
        scope.launch { viewModel.dataSettings.collect {} }
        scope.launch { viewModel.adsConsentEnabled.collect {} }
        scope.launch { viewModel.privacyOptionsRequired.collect {} }
        // Both notifications are on until the user turns them off.
        idleUntil { viewModel.adsConsentEnabled.value == true && viewModel.dataSettings.value == true }
        assertEquals(true, viewModel.adsConsentEnabled.value)
        assertEquals(true, viewModel.dataSettings.value)
        // No UMP consent information is gathered in this test, and privacy options read as not
        // required.
        assertEquals(false, viewModel.privacyOptionsRequired.value)

        // Writes the news key straight to the DataStore, bypassing the view model, to show that
        // dataSettings follows the store itself.
        runBlocking { store.settingPreferences.edit { it[SettingKeys.SHOW_NEWS_NOTIFICATION.key] = false } }
        idleUntil { viewModel.dataSettings.value == false }
        assertEquals(false, viewModel.dataSettings.value)
        // The alarm switch stays on, so the news key feeds dataSettings alone.
        assertEquals(true, viewModel.adsConsentEnabled.value)
        scope.cancel()
    }

    @Test
    fun turningTheNotificationSwitchesOffIsStoredAndShown() {
        val context = RuntimeEnvironment.getApplication()
        val store = SettingsPreferences(context)
        val viewModel = SettingViewModel(
            PreferenceRepository(store, MainScope(), Dispatchers.Default),
            UmpConsentManager(context, MainScope()),
        )
        val scope = MainScope()
        scope.launch { viewModel.dataSettings.collect {} }
        scope.launch { viewModel.adsConsentEnabled.collect {} }
        idleUntil { viewModel.adsConsentEnabled.value == true && viewModel.dataSettings.value == true }

        runBlocking {
            // Runs the two setter coroutine bodies directly with null completions. runBlocking
            // returns only after both writes, and the flows are then awaited on the main looper.
            `SettingViewModel$performSetShowAlarmNotification$1`(viewModel, false, null).invoke(this)
            `SettingViewModel$performSetShowNewsNotification$1`(viewModel, false, null).invoke(this)
        }
        idleUntil { viewModel.adsConsentEnabled.value == false && viewModel.dataSettings.value == false }
        assertEquals(false, viewModel.adsConsentEnabled.value)
        assertEquals(false, viewModel.dataSettings.value)
        scope.cancel()
    }

    /**
     * Idles the main looper every 20 ms until done holds or ten seconds pass. It does not fail on
     * timeout, so the assertions after each call report whatever value was reached.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
