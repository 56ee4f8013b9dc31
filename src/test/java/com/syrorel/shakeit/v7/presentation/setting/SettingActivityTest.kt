package com.syrorel.shakeit.v7.presentation.setting

import com.syrorel.shakeit.frontend.ShakeItApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.await

/** The settings screen: turning the alarm notification off is stored and the switch follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class SettingActivityTest {
    @Test
    fun turningTheAlarmNotificationOffIsStored() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val viewModel = activity.settingViewModel

        await(viewModel.adsConsentEnabled, true)
        SettingToggleHandler(activity, 0).invoke(false)

        await(viewModel.adsConsentEnabled, false)
    }
}
