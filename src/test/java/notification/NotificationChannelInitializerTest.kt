/*
 * Invokes NotificationChannelInitializer once and checks the channels the notification manager
 * then holds. There is one per NotificationChannel constant, and each tested id has its
 * importance, do-not-disturb bypass, sound and name.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app start registers one channel per kind of notification, under the id its notifications post to. */
@RunWith(RobolectricTestRunner::class)
class NotificationChannelInitializerTest {
    @Test
    fun registersEveryChannelWithItsImportance() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The initializer is a function object; invoking it registers the channels.
        NotificationChannelInitializer(context)()

        val manager = context.getSystemService(NotificationManager::class.java)!!
        assertEquals(NotificationChannel.entries.size, manager.notificationChannels.size)
        val ringing = manager.getNotificationChannel("CHANNEL_ALARM_FIRE")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, ringing.importance)
        assertTrue(ringing.canBypassDnd())
        // The ringing channel has no sound of its own set.
        assertNull(ringing.sound)
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("CHANNEL_STEP").importance)
        // The registered name matches what NotificationChannelNames gives for NEWS.
        assertEquals(NotificationChannelNames(context).getChannelName(NotificationChannel.NEWS), manager.getNotificationChannel("CHANNEL_NEWS").name)
    }
}
