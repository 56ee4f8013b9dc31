package permission

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * What the notification permissions allow the app's foreground services to show.
 */
class NotificationPermissionPolicy(private val context: Context) {
    /** Whether a notification may open its screen at once (full-screen intent); Android 14 lets the user deny it. */
    fun canUseFullScreenIntent(): Boolean = NotificationManagerCompat.from(context).canUseFullScreenIntent()
}
