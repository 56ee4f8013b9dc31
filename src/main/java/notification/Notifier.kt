/*
 * Implementors pair show and cancel through the id passed to both.
 */
package notification

import android.app.Notification

/** Posts and removes the app's notifications by id. */
interface Notifier {
    fun cancel(id: Int)

    fun show(id: Int, notification: Notification)
}
