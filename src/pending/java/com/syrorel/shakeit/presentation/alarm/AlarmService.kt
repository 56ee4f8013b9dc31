/*
 * Runs one ringing alarm at a time as a foreground service. A start command loads the alarm by id,
 * takes the wake lock, arms a timeout and listens for screen-off; a stop command carrying the same
 * id tears everything down. Per-alarm state lives in a lazily built AlarmServiceController: the
 * loaded alarm, subscriptions and overlay view. alarmId marks which alarm is active. stopAlarm is
 * the teardown path: it posts a missed-alarm notice when the user did not stop the alarm, halts
 * playback, broadcasts the stop, frees resources, may open the result screen and updates the news
 * notification.
 */
package com.syrorel.shakeit.presentation.alarm

import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.syrorel.shakeit.R
import com.syrorel.shakeit.backend.db.model.AlarmEntity
import com.syrorel.shakeit.common.alarm.AlarmPlayer
import com.syrorel.shakeit.common.alarm.AlarmWakeLock
import com.syrorel.shakeit.data.local.preference.AppPreferences
import com.syrorel.shakeit.frontend.alarmresult.ResultActivity
import com.syrorel.shakeit.frontend.news.NewsActivity
import r.i.e.h
import java.util.concurrent.TimeUnit

class AlarmService : Service() {
    /**
     * Built on first use and kept for the service's lifetime, so every alarm handled by this
     * instance shares the same controller and its fields.
     */
    val controller: AlarmServiceController by lazy { AlarmServiceController(this) }
    /**
     * Id of the alarm now ringing; null means idle, in which case stopAlarm returns at once, and
     * stopAlarm sets it back to null when it finishes.
     */
    var alarmId: Int? = null
    /**
     * Decides whether stopAlarm opens ResultActivity; a stop command sets it from
     * EXTRA_SHOW_RESULT and a failed load sets it false.
     */
    var showResult: Boolean = true

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        d0.a.a.f("onDestroy")
        // Ends an alarm that is still active when the service is destroyed, counted as
        // user-stopped so no missed-alarm notice appears; after a stop command alarmId is already
        // null, so this does nothing.
        alarmId?.let { stopAlarm(true) }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d0.a.a.f("AlarmService.onStartCommand() with $intent")

        // A null intent, or one without EXTRA_ID (default -1), is ignored; START_NOT_STICKY means
        // the system does not recreate the service on its own after killing it.
        if (intent == null) return START_NOT_STICKY
        val intentAlarmId = intent.getIntExtra("EXTRA_ID", -1)
        if (intentAlarmId == -1) return START_NOT_STICKY

        when (intent.action) {
            "ACTION_COMMAND_START" -> {
                val builder = h(this, "CHANNEL_ALARM_FIRE")
                builder.v.icon = R.drawable.noti_alarm
                builder.d(resources.getString(R.string.app_name))
                builder.f(2, true)
                builder.f(16, false)
                // Uses notification id 1001, which the controller's alarm notification also posts
                // under, so that later notification replaces this one.
                startForeground(1001, builder.a())

                d0.a.a.f("AlarmService.start with instance: $intentAlarmId")

                // Take measure for alarm overlap
                if (alarmId != null) stopAlarm(false)

                // Comes after the overlap stop, because that stop releases AlarmWakeLock.wakeLock
                // and then clears it.
                AlarmWakeLock.acquire(this)

                // Set before the load begins, so stopAlarm calls made from the load callbacks or
                // the timeout find an active alarm.
                alarmId = intentAlarmId
                // Receives the result of every callback of the load below; a null alarm means
                // nothing usable arrived, so the alarm is stopped as not user-stopped and the
                // result screen is suppressed.
                val onLoaded: (AlarmEntity?) -> Unit = { alarm ->
                    // The alarm could not be loaded
                    if (alarm == null) {
                        showResult = false
                        stopAlarm(false)
                    }
                }
                val loading = controller.repository.getAlarm(intentAlarmId).e(v.c.s.a.a.a())
                    .g({ alarm ->
                        controller.alarm = alarm
                        onLoaded(alarm)
                    }, { onLoaded(null) }, { onLoaded(null) })
                // This subscription and the timeout below both go into controller.disposables,
                // which stopAlarm handles while freeing resources.
                controller.disposables.b(loading)

                // Give up on the alarm after an hour
                val timeout = v.c.a.k(1L, TimeUnit.HOURS, v.c.s.a.a.a())
                    .h({ controller.service.stopAlarm(false) }, { d0.a.a.h(it) })
                controller.disposables.b(timeout)

                controller.service.registerReceiver(controller.screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
                controller.repository.refreshAlarms()
            }
            "ACTION_COMMAND_STOP" -> {
                // Stops for any other id are ignored, including any that arrive while idle
                // (alarmId null), so a late stop cannot end a newer alarm.
                if (alarmId != intentAlarmId) {
                    d0.a.a.c("Can't stop alarm for instance: $intentAlarmId because current alarm is: $alarmId")
                    return START_NOT_STICKY
                }
                showResult = intent.getBooleanExtra("EXTRA_SHOW_RESULT", true)
                // A user stop, so no missed notice; stopSelf then destroys the service, and
                // onDestroy finds alarmId already null.
                stopAlarm(true)
                stopSelf()
            }
        }

        return START_NOT_STICKY
    }

    /**
     * Callers pass false for overlap, a failed load and the timeout, and true for stop commands
     * and onDestroy. Only false can produce the missed-alarm notification.
     */
    fun stopAlarm(userStopped: Boolean) {
        if (alarmId == null) {
            d0.a.a.f("There is no current alarm to stop")
            return
        }

        d0.a.a.f("AlarmService.stop with instance: $alarmId")

        if (!userStopped) {
            controller.alarm?.let {
                // Only when the loaded alarm is the one stopping; controller.alarm can still hold
                // an earlier alarm if the new one has not loaded. An empty title falls back to the
                // alarm's time string.
                if (it.id == alarmId) {
                    // Notify the user about the missed alarm
                    val notifier = controller.notifier
                    val notifierContext = notifier.context
                    val builder = h(notifierContext.applicationContext, "CHANNEL_MISSED_ALARM")
                    builder.d(notifierContext.getString(R.string.alarm_missed_title))
                    builder.c(if (it.title.isEmpty()) it.getTimeString(notifierContext) else it.title)
                    builder.o = r.i.f.a.c(notifierContext, R.color.greenish_teal)
                    builder.v.icon = R.drawable.noti_missed
                    builder.i = 1
                    builder.m = "alarm"
                    builder.p = 1
                    builder.l = true
                    notifier.notify(notifierContext, it.id, builder.a())
                }
            }
        }

        val context = this as Context

        // Stop the alarm playback
        AlarmPlayer.stop(context)

        // Announce that the alarm has stopped
        sendBroadcast(Intent("ACTION_STATE_STOPPED"))

        // Reset last alarm if this is it
        val lastAlarm = AlarmServiceController.lastAlarm
        // Compares ids, so when both values are null they match and the already-null lastAlarm is
        // set to null again.
        if (lastAlarm?.id == controller.alarm?.id)
            AlarmServiceController.lastAlarm = null

        // Free resources
        controller.apply {
            repository.refreshAlarms()
            disposables.d()
            // removeView throws IllegalArgumentException when the view is not attached; that
            // exception is logged so the rest of the teardown still runs.
            alarmView?.also {
                try {
                    windowManager.removeView(it)
                } catch (e: IllegalArgumentException) {
                    d0.a.a.h(e)
                }
            }
        }

        AlarmPlayer.stop(context)

        // Show the result view
        if (showResult) {
            val intent = Intent(context, ResultActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(PendingIntent.FLAG_UPDATE_CURRENT)
            startActivity(intent)
        }

        // Show the news notification if it is enabled, otherwise remove it
        val notifier = controller.notifier
        val newsContext: Context = controller.service
        // News visibility is read from the "config" preferences and defaults to shown; id 102 is
        // used both to post and to cancel the notification, and it matches the PendingIntent
        // request code.
        if (AppPreferences.context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .getBoolean("key_news_notification_visibility", true)) {
            val newsIntent = Intent(newsContext, NewsActivity::class.java)
            // newsContext is the service, never an Activity, so NEW_TASK is always set here.
            if (newsContext !is Activity) {
                newsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val contentIntent = PendingIntent.getActivity(newsContext, 102, newsIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val message = String.format(
                newsContext.resources.getString(R.string.msg_notification_check_message),
                newsContext.resources.getString(R.string.label_news)
            )
            val builder = h(newsContext.applicationContext, "CHANNEL_NEWS")
            builder.o = q.a.b.a.b.I(newsContext.resources, R.color.greenish_teal, null)
            builder.v.icon = R.drawable.noti_news
            builder.d(newsContext.resources.getString(R.string.app_name))
            builder.c(message)
            builder.f = contentIntent
            builder.v.tickerText = h.b(message)
            builder.f(16, true)
            notifier.notify(newsContext, 102, builder.a())
        } else {
            notifier.cancel(newsContext, 102)
        }

        // Unregister listeners
        try { unregisterReceiver(controller.screenOffReceiver) } catch (e: Exception) {}

        // stopForeground(true) also removes the foreground notification; clearing alarmId marks
        // the service idle, so later stopAlarm calls, including the one from onDestroy, return
        // early.
        stopForeground(true)
        alarmId = null

        // WakeLock.release throws a RuntimeException when the lock is no longer held; that
        // exception is logged instead.
        try {
            AlarmWakeLock.wakeLock?.let {
                it.release()
                AlarmWakeLock.wakeLock = null
            }
        } catch (e: RuntimeException) {
            d0.a.a.h(e)
        }
    }

    companion object {
        @JvmStatic
        fun sendStopCommand(context: Context, id: Int, showResult: Boolean) {
            val intent = Intent(context, AlarmService::class.java)
            intent.action = "ACTION_COMMAND_STOP"
            intent.putExtra("EXTRA_ID", id)
            intent.putExtra("EXTRA_SHOW_RESULT", showResult)

            try {
                context.startService(intent)
            } catch (e: Exception) {
                d0.a.a.h(e)

                try {
                    context.stopService(intent)
                } catch (e: Exception) {
                    d0.a.a.h(e)
                }
            }
        }
    }
}
