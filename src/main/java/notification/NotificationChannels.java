/*
 * Static helpers create platform notification channels at low, default or high importance and then
 * adjust the created channel's lights, vibration, Do Not Disturb bypass, lock screen visibility
 * and sound. Callers create a channel, apply the setters, and then register it with
 * NotificationManager.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

/**
 * The utility methods to create and modify [android.app.NotificationChannel].
 */
public abstract class NotificationChannels {
    /**
     * The platform NotificationChannel class exists only from API level 26, so each factory here
     * must run on such devices.
     */
    public static NotificationChannel createLowImportanceChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createDefaultImportanceChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createHighImportanceChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Like the other setters, this only changes the object; once the channel is registered, the
     * system keeps most of these settings and ignores later changes from the app.
     */
    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void enableBypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    /**
     * Public visibility shows the full notification content on a secure lock screen.
     */
    public static void showOnLockscreen(NotificationChannel channel) {
        channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    }

    /**
     * A null sound URI and null audio attributes leave the channel with no sound.
     */
    public static void silence(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
