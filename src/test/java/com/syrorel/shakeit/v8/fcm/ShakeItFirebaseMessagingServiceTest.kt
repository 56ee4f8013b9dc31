package com.syrorel.shakeit.v8.fcm

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.notify.impl.SystemNotifier
import com.google.firebase.messaging.RemoteMessage
import com.syrorel.shakeit.util.ResourceBitmapLoader
import notification.GeneralNotification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShakeItFirebaseMessagingServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun shown(): Pair<String?, String?> {
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        return posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString() to
            posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString()
    }

    @Test
    fun aPushMessageIsShownAsTheGeneralNotice() {
        val service = Robolectric.setupService(ShakeItFirebaseMessagingService::class.java)
        service.generalNotification = GeneralNotification(context, SystemNotifier(context), ResourceBitmapLoader(context))

        service.onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification("Shake it", "New missions")))
        assertEquals("Shake it" to "New missions", shown())

        // A data-only message still shows a notice, with no title and the text "null".
        service.onMessageReceived(RemoteMessage(mapOf("k" to "v"), null))
        assertEquals(null to "null", shown())
    }
}
