/*
 * Opens the pay option activity with a title and a cost of zero, triggers its first action and
 * waits for the activity to finish. It then checks that the activity returned RESULT_OK with
 * PayOption.Ticket in its result intent.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.data.model.PayOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.After
import testutil.dropWorkManager

/** The pay options: a free ticket choice pays with a ticket and hands the choice back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class SelectPayOptionActivityTest {
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    @Test
    fun anAffordableTicketChoiceIsReturned() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectPayOptionActivity::class.java)
            .putExtra("EXTRA_TITLE", "Interpret")
            .putExtra("EXTRA_COST", 0)
        val activity = Robolectric.buildActivity(SelectPayOptionActivity::class.java, intent).setup().get()

        // Action index 0 is the ticket choice, as the returned PayOption.Ticket shows.
        SelectPayOptionAction(activity, 0).invoke()

        // Polls up to 200 times, 20 ms apart (about four seconds), running queued main-looper work
        // until the activity starts finishing. After that, the loop body is skipped.
        repeat(200) {
            if (!activity.isFinishing) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        // The shadow keeps the code and intent passed to setResult, so they can be read after the
        // activity finishes.
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(PayOption.Ticket, IntentCompat.getSerializableExtra(result.resultIntent, "EXTRA_RESULT", PayOption::class.java))
    }
}
