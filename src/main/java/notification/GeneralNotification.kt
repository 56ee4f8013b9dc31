package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.syrorel.shakeit.R
import com.syrorel.shakeit.util.ResourceBitmapLoader

/**
 * A general notice to the user (a push message, the reward left after bedtime): posted on the
 * general channel under one fixed id, so each new notice replaces the one before; tapping it opens
 * the app and dismisses it. Built as the v7 presentation.notification.GeneralNotification did,
 * without its tab to open.
 */
class GeneralNotification(
    private val context: Context,
    private val notifier: Notifier,
    private val bitmapLoader: ResourceBitmapLoader,
) {
    fun show(title: String?, message: String, largeIconResId: Int?) {
        val builder = NotificationCompat.Builder(context, "CHANNEL_GENERAL")
            .setSmallIcon(R.drawable.ic_alarm)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
        // A missing or unloadable icon leaves the notification without a large icon.
        largeIconResId?.let { bitmapLoader.loadBitmap(it) }?.let { builder.setLargeIcon(it) }
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    REQUEST_CODE,
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            )
        }
        notifier.show(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val NOTIFICATION_ID = -1003
        private const val REQUEST_CODE = -2147483646
    }
}
