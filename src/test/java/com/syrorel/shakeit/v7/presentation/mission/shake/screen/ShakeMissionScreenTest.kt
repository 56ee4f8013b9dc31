/*
 * Composes the shake mission screen around a real AdView banner and checks that the listener the
 * screen sets on that banner forwards a click to the onAdClick callback exactly once.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake.screen

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.presentation.mission.AdMobAdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.MissionAlarms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shake mission screen: a tap on the banner under the animation reaches the screen's ad click. */
@RunWith(RobolectricTestRunner::class)
class ShakeMissionScreenTest {

    @Test
    fun aTapOnTheBannerIsReported() {
        // The same banner object goes to the screen inside AdMobAdViewInfo and is used below to
        // fire the click, so the listener read there is the one the screen installed.
        val banner = AdView(ApplicationProvider.getApplicationContext<Application>())
        var clicks = 0
        ComposeScreens.show {
            ShakeMissionScreen(
                lifecycleOwner = ProcessLifecycleOwner.get(),
                alarmEntity = MissionAlarms.alarm(Mission.Shake, 1, null),
                progressState = mutableStateOf(0f),
                adViewInfoState = mutableStateOf<AdViewInfo?>(AdMobAdViewInfo(360, 640, banner)),
                onAdClick = { clicks++ }, onAdOpened = {}, onAdClosed = {},
            )
        }
        // The ads SDK tells the banner's listener of a tap.
        banner.adListener!!.onAdClicked()
        // One onAdClicked call must give exactly one click, so a missing or a doubled report both
        // fail.
        assertEquals(1, clicks)
    }
}
