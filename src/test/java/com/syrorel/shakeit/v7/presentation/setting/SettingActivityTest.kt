/*
 * Starts the settings activity, keeps its adsConsentEnabled flow collected and turns the first
 * toggle off through SettingToggleHandler, waiting until the flow moves from true to false. The
 * collector runs in GlobalScope on Unconfined and is cancelled in finally, so it does not outlive
 * the test even when a wait fails.
 */
package com.syrorel.shakeit.v7.presentation.setting

import com.syrorel.shakeit.frontend.ShakeItApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.await
import org.junit.After
import testutil.dropWorkManager

/** The settings screen: turning the alarm notification off is stored and the switch follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class SettingActivityTest {
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    @Test
    fun turningTheAlarmNotificationOffIsStored() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val viewModel = activity.settingViewModel
        // The screen collects the switch's state for as long as it is shown; so does the test, so
        // that the state's reading of the store is not restarted while the write is in flight.
        val shown = GlobalScope.launch(Dispatchers.Unconfined) { viewModel.adsConsentEnabled.collect {} }
        try {
            // The stored setting starts on, so the switch must read true before the toggle.
            // Waiting here also means the first read has finished before the write begins.
            await(viewModel.adsConsentEnabled, true)
            // Toggle index 0 writes the setting that adsConsentEnabled reflects.
            SettingToggleHandler(activity, 0).invoke(false)

            await(viewModel.adsConsentEnabled, false)
        } finally {
            shown.cancel()
        }
    }
}
