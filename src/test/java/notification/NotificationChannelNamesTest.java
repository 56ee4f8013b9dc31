/*
 * Pins the string resource each channel constant is named by. The resources don't follow the
 * constants' names (ALARM takes misseddrink, ALARM_FIRE bedtimereminder), so only this mapping
 * ties them.
 */
package notification;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.syrorel.shakeit.R;
import com.syrorel.shakeit.domain.notification.model.NotificationChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The name a notification channel is registered under, shown in the system settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationChannelNamesTest {

    @Test
    public void eachChannelIsNamedByItsOwnString() {
        // Expected names go through context.getString, so the test holds in whichever locale the
        // resources resolve to.
        Context context = ApplicationProvider.getApplicationContext();
        NotificationChannelNames names = new NotificationChannelNames(context);
        assertEquals(context.getString(R.string.misseddrink), names.getChannelName(NotificationChannel.ALARM));
        assertEquals(context.getString(R.string.bedtimereminder), names.getChannelName(NotificationChannel.ALARM_FIRE));
        assertEquals(context.getString(R.string.step), names.getChannelName(NotificationChannel.STEP));
    }
}
