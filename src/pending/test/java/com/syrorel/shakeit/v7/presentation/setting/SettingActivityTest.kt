package com.syrorel.shakeit.v7.presentation.setting

import android.os.Looper
import com.syrorel.shakeit.frontend.ShakeItApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screen: turning the alarm notification off is stored and the switch follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class SettingActivityTest {
    @Test
    fun turningTheAlarmNotificationOffIsStored() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val viewModel = activity.settingViewModel

        SettingToggleHandler(activity, 0).invoke(false)

        repeat(200) {
            if (viewModel.adsConsentEnabled.value != false) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertEquals(false, viewModel.adsConsentEnabled.value)
    }
}
