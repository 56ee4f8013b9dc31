/*
 * Builds a notification announcing today's news and hands it to poster. show launches a coroutine
 * in the injected scope, which calls the suspend builder. The builder loads the large icon through
 * imageUtil, fills the title and text from string resources, and attaches a tap intent that opens
 * NewsActivity in a new task. The result goes to poster under the fixed id -1001.
 */
package com.syrorel.shakeit.v7.presentation.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.syrorel.shakeit.R
import com.syrorel.shakeit.frontend.news.NewsActivity
import com.syrorel.shakeit.v7.util.ImageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notification.Notifier
import androidx.core.app.NotificationCompat

class NewsNotification(
    private val context: Context,
    private val poster: Notifier,
    private val imageUtil: ImageUtil,
    private val scope: CoroutineScope
) {

    private suspend fun newNewsNotification(): Notification {
        val l = NotificationCompat.Builder(context, "CHANNEL_NEWS")
        l.setSmallIcon(R.drawable.ic_alarm) // 알람시계모양 아이콘 사용

        val largeIconBitmap = imageUtil.getBitmap(R.drawable.ic_notification_news)
        l.setLargeIcon(largeIconBitmap)
        l.setContentTitle(context.resources.getString(R.string.app_name))
        l.setContentText(String.format(context.resources.getString(R.string.notification_message_today_news)))

        // open news activity
        val intent = Intent(context, NewsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The request code differs from the one NextAlarmNotification uses, so the two tap intents
        // stay separate PendingIntents. FLAG_IMMUTABLE is required on newer Android versions.
        l.setContentIntent(PendingIntent.getActivity(
            context, -2147483644, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ))

        val msg = String.format(context.resources.getString(R.string.notification_message_today_news))
        l.setTicker(msg)

        l.setAutoCancel(true) // 알림 클릭 시 알림 센터에서 자동 삭제

        // build nice notification!
        return l.build()
    }

    /**
     * This returns at once. Unlike NextAlarmNotification.show, a failure while building or posting
     * is not caught here, so it propagates to the scope.
     */
    fun show() {
        scope.launch {
            poster.show(-1001, newNewsNotification())
        }
    }

}
