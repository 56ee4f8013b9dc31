/*
 * Posts a general notification, built by the inherited newNotification from the title, message,
 * large icon and selected tab, always under the fixed id -1003.
 */
package com.syrorel.shakeit.v7.presentation.notification

import com.syrorel.shakeit.v7.presentation.main.Tab
import notification.Notifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GeneralNotification(
    private val notifier: Notifier,
    private val scope: CoroutineScope
) : BaseNotification() {
    fun show(title: String, message: String, largeIconResId: Int, selectedTab: Tab) {
        // Posting runs in a coroutine on the injected scope, so show returns before the
        // notification is posted.
        scope.launch {
            notifier.show(
                id = NOTIFICATION_ID,
                notification = newNotification(title, message, largeIconResId, selectedTab)
            )
        }
    }

    companion object {
        const val NOTIFICATION_ID = -1003
    }
}
