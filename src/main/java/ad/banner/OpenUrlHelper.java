/*
 * Builds a default Custom Tabs intent and launches the URL with it, swallowing any exception.
 */
package ad.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/** Opens an ad's link inside the app, in a Custom Tab over the current task. */
public final class OpenUrlHelper {
    private OpenUrlHelper() {
    }

    /** A link that no browser can show is dropped. */
    public static void open(Context context, String url) {
        try {
            CustomTabsIntent tab = new CustomTabsIntent.Builder().build();
            // NEW_TASK lets a context that is not an Activity, such as the application context,
            // start the tab; without it the platform refuses the launch.
            tab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            tab.launchUrl(context, Uri.parse(url));
        } catch (Exception e) {
            // no activity can show the link
        }
    }
}
