/*
 * Starts the app's messaging service with a push intent through Robolectric, then reads the title
 * and text of the notice posted under GeneralNotification's fixed id. A message with notification
 * fields shows them as title and text. A data-only message still posts a notice. Both deliveries
 * post under the same id, so the second read sees the second message.
 */
package com.syrorel.shakeit.v8.fcm

import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.frontend.ShakeItApp
import notification.GeneralNotification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.dropWorkManager

/** A push message, as the system delivers it to the manifest's messaging service, is shown as the general notice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class ShakeItFirebaseMessagingServiceTest {
    private val context get() = ApplicationProvider.getApplicationContext<ShakeItApp>()

    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    /**
     * Adds the messaging-event action that the messaging library's service handles, then creates
     * the service and starts it once. If nothing was posted under that id, checkNotNull fails the
     * test with "no general notice".
     */
    private fun deliver(message: Intent): Pair<String?, String?> {
        Robolectric.buildService(ShakeItFirebaseMessagingService::class.java, message.setAction("com.google.firebase.MESSAGING_EVENT"))
            .create().startCommand(0, 1)
        // The notice is read under its fixed id: the app's start may post others beside it (the next
        // alarm's, while the process-wide alarm database holds an alarm another test left on).
        val posted = checkNotNull(shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(GeneralNotification.NOTIFICATION_ID)) { "no general notice" }
        return posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString() to
            posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString()
    }

    @Test
    fun aPushMessageIsShownAsTheGeneralNotice() {
        // The gcm.notification extras are the keys from which the messaging library reads a
        // notification's title and body.
        val notice = Intent().putExtra("gcm.notification.title", "Shake it").putExtra("gcm.notification.body", "New missions")
        assertEquals("Shake it" to "New missions", deliver(notice))

        // A data-only message still shows a notice, with no title and the text "null".
        assertEquals(null to "null", deliver(Intent().putExtra("k", "v")))
    }
}
