/*
 * Puts a banner into BaseMissionActivity's shared event bus, fires PreAlarmReceiver with an
 * explicit intent, and waits for the bus to turn null. The receiver must clear the held banner
 * before its fresh load starts. That load yields nothing here, so null is the end state.
 */
package com.syrorel.shakeit.v7.receiver

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.applovin.mediation.ads.MaxAdView
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity
import com.syrorel.shakeit.v7.presentation.mission.MaxAdViewInfo
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.await
import testutil.dropWorkManager

/** The pre-alarm broadcast the alarm scheduler sets preloads the mission banner, dropping the one still held. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class PreAlarmReceiverTest {
    /** The app's start initialises WorkManager, whose instance outlives the test: drop it. */
    @After
    fun dropWorkManagerAround() = dropWorkManager()

    @Test
    fun thePreAlarmDropsTheBannerStillHeldBeforeItsLoad() {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        // Seeds the bus with a banner under the unit id "held", so a later null can only come from
        // the receiver dropping it.
        BaseMissionActivity.eventBusState.value = MaxAdViewInfo(360, 640, MaxAdView("held", app))

        // The manifest's receiver, as the scheduler's PendingIntent delivers it.
        app.sendBroadcast(Intent(app, PreAlarmReceiver::class.java))

        // No ad network answers in this build, so the fresh load publishes nothing in its place.
        await(BaseMissionActivity.eventBusFlow) { it == null }
    }
}
