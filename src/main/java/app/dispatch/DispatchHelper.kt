package app.dispatch

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * PendingIntents that start the alarm's services in the foreground (Android 8 and later), with
 * the same request codes and flags the scheduler uses below Android 8, so each call replaces the
 * intent it set before.
 */
object DispatchHelper {
    /** The mission service for one alarm; the request code is the alarm's id. */
    fun servicePendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent? =
        PendingIntent.getForegroundService(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    /** The bedtime service; one request code for every alarm, as there is one bedtime. */
    fun bedtimePendingIntent(context: Context, intent: Intent): PendingIntent? =
        PendingIntent.getForegroundService(
            context,
            0x80000008.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
}
