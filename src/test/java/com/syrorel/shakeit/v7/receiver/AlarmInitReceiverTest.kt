/*
 * Sends the boot-completed broadcast straight to AlarmInitReceiver, then waits on WorkManager for
 * the unique work named "ALARM_INIT". The receiver's only checked effect is that work. Exactly one
 * entry must exist under that name, and it must be in the succeeded state.
 */
package com.syrorel.shakeit.v7.receiver

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.syrorel.shakeit.frontend.ShakeItApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.dropWorkManager

/** After a reboot the boot broadcast runs the alarm init work (AlarmInitWorkerTest: what it re-arms). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class AlarmInitReceiverTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShakeItApp>()

    /** WorkManager's instance outlives a test, with the graph of the app it started in: drop it. */
    @After
    fun dropWorkManagerAround() = dropWorkManager()

    @Test
    fun bootRunsTheAlarmInitWork() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, AlarmInitReceiver::class.java))
        val work = WorkManager.getInstance(app)
        fun states() = work.getWorkInfosForUniqueWork("ALARM_INIT").get().map { it.state }
        // Polls up to 1000 rounds, about 20 seconds. Each round idles the main looper so the
        // broadcast and the callbacks posted there run, then sleeps so background executors can
        // move on. The loop never fails on its own; the assertion after it decides.
        repeat(1000) {
            if (states() != listOf(WorkInfo.State.SUCCEEDED)) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states())
    }
}
