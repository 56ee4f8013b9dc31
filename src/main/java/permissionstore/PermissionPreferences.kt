/*
 * Holds the context and the notification manager looked up from it.
 */
package permissionstore

import android.app.NotificationManager
import android.content.Context

/**
 * The app context and its notification manager, which the application graph makes once and the
 * permission repository reads notification-channel and full-screen-intent grants through.
 */
class PermissionPreferences(val context: Context) {
    /**
     * Fetched once at construction and reused, so every reader shares this manager instance.
     */
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
