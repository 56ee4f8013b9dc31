/*
 * Builds GeneralNotification over the system notifier and a resource bitmap loader, shows two
 * notices and reads what the notification manager's shadow holds as posted. The first notice has
 * no title and no icon, the second has both. The single posted notification carries the second
 * notice's title and text, the CHANNEL_GENERAL channel and a large icon.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.notify.impl.SystemNotifier
import com.syrorel.shakeit.R
import com.syrorel.shakeit.util.ResourceBitmapLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** General notices (push messages, the bedtime reward left): the newest one replaces the last. */
@RunWith(RobolectricTestRunner::class)
class GeneralNotificationTest {

    @Test
    fun aNewNoticeReplacesTheLastOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val notices = GeneralNotification(context, SystemNotifier(context), ResourceBitmapLoader(context))
        notices.show(null, "A new version is out", null)
        notices.show("Shake it", "2 coins are left", R.drawable.ic_stat_shakeit)

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // One posted notification after two shows means both went out under the same id and tag,
        // the only case where Android replaces one.
        assertEquals(1, posted.size)
        assertEquals("Shake it", posted[0].extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("2 coins are left", posted[0].extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals("CHANNEL_GENERAL", posted[0].channelId)
        assertNotNull(posted[0].getLargeIcon())
    }
}
