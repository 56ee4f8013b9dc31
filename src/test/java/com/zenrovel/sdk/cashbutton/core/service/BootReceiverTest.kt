/*
 * Checks the SDK's BootReceiver, with the app class running as the application. Each test starts a
 * local reward server and the SDK with notifications allowed, and both are closed afterwards. The
 * boot helper sends the boot broadcast and collects the class names of the services that were
 * started. With a sign-in done through FlowLogin, the notify service must be among them and must
 * show a foreground notification; with no sign-in it must be missing.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.frontend.ShakeItApp
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.server.RewardServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.dropWorkManager
import testutil.close
import testutil.idleUntil
import testutil.startCashButton
import testutil.startRewardServer

/**
 * After a reboot the SDK's BootReceiver brings its notification-bar service back for a signed-in
 * user who allowed it, and leaves it off for anyone not signed in. Android sends the broadcast to
 * every boot receiver of the app, so the app runs as itself, with the SDK started as a host starts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class BootReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: RewardServer

    @Before
    fun start() {
        server = startRewardServer()
        // Notifications are allowed for every test, so the only difference between the two tests
        // is the sign-in.
        startCashButton(app, allowNotify = true)
    }

    @After
    fun stop() {
        server.close()
        dropWorkManager()
    }

    /** The services the boot broadcast started (the app's other boot receivers start theirs too). */
    private fun boot(): List<String?> {
        // The intent names BootReceiver as its class, so this receiver is the one the broadcast
        // targets.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java))
        idleUntil { true }
        // nextStartedService takes services off Robolectric's queue of started services one at a
        // time and returns null once the queue is empty, which ends the sequence.
        return generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
    }

    @Test
    fun bootStartsTheNotifyServiceOfASignedInUser() {
        var signedIn: Boolean? = null
        FlowLogin(object : FlowLogin.IFlowCallback {
            override fun onSuccess() { signedIn = true }
            override fun onFailure(failureType: FlowLogin.FlowLoginFailureType) { signedIn = false }
        }).requestFlow()
        // Waits until either callback has set the flag; a failed sign-in fails the assertion
        // below.
        idleUntil { signedIn != null }
        assertEquals(true, signedIn)

        val started = boot()
        assertTrue(CashNotifyService::class.java.name in started)

        // The started service shows the SDK's notification bar as a foreground service.
        val service = Robolectric.buildService(CashNotifyService::class.java, Intent(app, CashNotifyService::class.java))
            .create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun bootLeavesTheServiceOffWithoutASignIn() {
        // With no sign-in, the boot broadcast must not start the notify service.
        assertFalse(CashNotifyService::class.java.name in boot())
    }
}
