/*
 * Forwards show and cancel calls, keyed by an integer id, to the system NotificationManager
 * fetched once at construction. Showing with an id that is already displayed replaces that
 * notification.
 */
package app.notify.impl

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import notification.Notifier

class SystemNotifier(context: Context) : Notifier {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun cancel(id: Int) {
        manager.cancel(id)
    }

    override fun show(id: Int, notification: Notification) {
        manager.notify(id, notification)
    }
}
