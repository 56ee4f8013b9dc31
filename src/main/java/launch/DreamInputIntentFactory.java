/*
 * Opens the dream input screen with an explicit intent started from the given activity.
 */
package launch;

import android.app.Activity;
import android.content.Intent;

import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputActivity;

/** Starts the dream input screen (the sleep list's dream card, through app.screen.OpenActivityAction). */
public final class DreamInputIntentFactory {
    private DreamInputIntentFactory() {
    }

    public static void start(Activity activity) {
        // Started from an activity context, so the new screen joins that activity's task without
        // extra intent flags.
        activity.startActivity(new Intent(activity, DreamInputActivity.class));
    }
}
