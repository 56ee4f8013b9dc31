/*
 * Static wrappers for adaptive icons, location accuracy readings, receiver registration and
 * starting a foreground service, each calling the platform API directly. Only
 * registerReceiverCompat adds logic, choosing a permission and narrowing the flags before
 * registering.
 */
package platform.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.location.Location;
import android.os.Handler;

import content.ContextCompat;

public abstract class PlatformCompat {
    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        // When the 4 bit is set and no permission is given, the receiver is registered with a
        // permission from ContextCompat.obtainAndCheckReceiverPermission and no flags; otherwise
        // only the 1 bit is passed on. Example: flags 5 with a null permission takes the first
        // branch, flags 5 with a permission passes 1, and flags 6 passes 0.
        if ((flags & 4) != 0 && permission == null) {
            return context.registerReceiver(receiver, filter, ContextCompat.obtainAndCheckReceiverPermission(context), handler);
        }
        return context.registerReceiver(receiver, filter, permission, handler, flags & 1);
    }

    public static Intent registerReceiverUnchecked(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        // Passes the flags through unchanged, unlike registerReceiverCompat.
        return context.registerReceiver(receiver, filter, permission, handler, flags);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
