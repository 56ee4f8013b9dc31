/*
 * Returns the localized display name for each notification channel value by mapping it to a string
 * resource and resolving that resource through the stored Android context.
 */
package notification;

import android.content.Context;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.domain.notification.model.NotificationChannel;

import kotlin.NoWhenBranchMatchedException;

public final class NotificationChannelNames {
    public final Context context;

    public NotificationChannelNames(Context context) {
        this.context = context;
    }

    public final String getChannelName(NotificationChannel channel) {
        int resId;
        // Java throws NullPointerException if channel is null, and any enum constant not listed
        // below reaches the default branch and throws.
        switch (channel) {
            case ALARM_FIRE:
                resId = R.string.bedtimereminder;
                break;
            case DRINK:
                resId = R.string.drinkcoffee;
                break;
            case ALARM:
                resId = R.string.misseddrink;
                break;
            case NEWS:
                resId = R.string.news;
                break;
            case MISSED_ALARM:
                resId = R.string.missedalarm;
                break;
            case GENERAL:
                resId = R.string.application_sound;
                break;
            case STEP:
                resId = R.string.step;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The text follows the context's current locale and configuration.
        return context.getString(resId);
    }
}
