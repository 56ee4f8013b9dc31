/*
 * Holds the state one AlarmService needs while an alarm rings: the loaded alarm, an overlay view,
 * subscriptions, injected repository and notifier, and a screen-off receiver that hands the
 * current alarm to AlarmPlayer. It maps an alarm's dismiss type to the activity that dismisses it.
 * Shout falls back to OneTouch without microphone permission, and Random is fixed to one pick per
 * controller. It also builds the ongoing alarm notification that opens that activity. lastAlarm is
 * shared through the companion across all instances.
 */
package com.syrorel.shakeit.presentation.alarm

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.WindowManager
import com.syrorel.shakeit.R
import com.syrorel.shakeit.backend.db.model.AlarmDismissType
import com.syrorel.shakeit.backend.db.model.AlarmEntity
import com.syrorel.shakeit.common.alarm.AlarmManagerHelper
import com.syrorel.shakeit.common.alarm.AlarmPlayer
import com.syrorel.shakeit.data.repository.AlarmDataSource
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import r.i.e.h
import java.util.Calendar

/**
 * As a KoinComponent, the by inject() fields below are resolved through Koin.
 */
class AlarmServiceController(val service: AlarmService) : KoinComponent {
    companion object {
        var lastAlarm: AlarmEntity? = null

        /**
         * Posts the alarm notification under id 1001, replacing the service's foreground
         * notification; tapping opens the dismiss activity from createAlarmIntent. When animated,
         * a second PendingIntent is attached, built from a copy with action fullscreen_activity.
         * Both PendingIntents share request code 1001 but stay distinct because their actions
         * differ, and FLAG_UPDATE_CURRENT refreshes the extras of each on later calls.
         */
        @JvmStatic
        fun showAlarmNotification(
            controller: AlarmServiceController,
            alarm: AlarmEntity,
            animated: Boolean
        ) {
            // Locking on the controller keeps concurrent calls for the same controller from
            // interleaving.
            synchronized(controller) {
                d0.a.a.f("Displaying alarm notification for alarm instance: ${alarm.id}")
                val context = controller.service
                val res = context.resources

                val title = if (alarm.title.isEmpty()) {
                    res.getString(R.string.app_name)
                } else {
                    alarm.title
                }
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; today's value is
                // what getDateString receives.
                val dayOfWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
                val text = alarm.getDateString(context, dayOfWeek)

                val builder = h(context, "CHANNEL_ALARM_FIRE")
                builder.d(title)
                builder.c(text)
                builder.o = q.a.b.a.b.I(res, R.color.greenish_teal, null)
                builder.v.icon = R.drawable.noti_alarm
                builder.f(2, true)
                builder.f(16, false)
                builder.e(4)
                builder.v.`when` = 0L
                builder.m = "alarm"
                builder.p = 1
                builder.l = true
                builder.f = PendingIntent.getActivity(
                    context,
                    1001,
                    controller.createAlarmIntent(alarm),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

                if (animated) {
                    // setFlags replaces the NEW_TASK flag from createAlarmIntent with this pair,
                    // so NEW_TASK is listed again.
                    val fullScreenIntent = controller.createAlarmIntent(alarm)
                        .setAction("fullscreen_activity")
                        .setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_NO_USER_ACTION
                        )
                    builder.g = PendingIntent.getActivity(
                        context,
                        1001,
                        fullScreenIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    builder.f(128, true)
                    builder.i = 2
                }

                val nm =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                nm.notify(1001, builder.a())
            }
        }
    }

    /**
     * Set by AlarmService when the load delivers an alarm; nothing here clears it, so it can hold
     * the previous alarm until the next load finishes.
     */
    var alarm: AlarmEntity? = null
    /**
     * If set, AlarmService.stopAlarm removes this view from windowManager.
     */
    var alarmView: View? = null
    val disposables = v.c.t.a()
    val repository: AlarmDataSource by inject()
    val notifier: AlarmManagerHelper by inject()
    val windowManager: WindowManager by lazy { service.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * Picked once per controller and then cached, so every Random resolution during one alarm
     * gives the same type. Values lie in [0, 7): [0, 2) gives Shake, [2, 4) gives Touch and [4, 7)
     * gives OneTouch, so the odds are about 2/7, 2/7 and 3/7.
     */
    private val randomAlarm: AlarmDismissType by lazy {
        // Math.random() lies in [0, 1); for example 0.5 gives 3.5, which falls in the Touch range.
        val value = Math.random() * 7
        when {
            value < 2 -> AlarmDismissType.Shake
            value < 4 -> AlarmDismissType.Touch
            else -> AlarmDismissType.OneTouch
        }
    }
    /**
     * AlarmService registers this for ACTION_SCREEN_OFF while an alarm is active; it does nothing
     * until the alarm has loaded.
     */
    val screenOffReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            alarm?.let { AlarmPlayer.onScreenOff(service, it) }
        }
    }

    /**
     * Turns the stored type into the type actually used. Random becomes the cached pick, and Shout
     * stays only when the RECORD_AUDIO check returns PERMISSION_GRANTED, otherwise OneTouch. Every
     * other type maps to itself.
     */
    fun resolveDismissType(targetDismissType: AlarmDismissType): AlarmDismissType {
        return when(targetDismissType) {
            AlarmDismissType.Random -> randomAlarm
            AlarmDismissType.Shake -> AlarmDismissType.Shake
            AlarmDismissType.Shout -> if (r.i.f.a.a(service, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                AlarmDismissType.Shout
            } else {
                AlarmDismissType.OneTouch
            }
            AlarmDismissType.Touch -> AlarmDismissType.Touch
            AlarmDismissType.OneTouch -> AlarmDismissType.OneTouch
        }
    }

    /**
     * Each intent carries the alarm id, as EXTRA_ID or through OneTouchAlarmActivity.createIntent.
     * The final setFlags replaces any flags set earlier with NEW_TASK alone, since the service,
     * not an activity, starts it.
     */
    fun createAlarmIntent(alarm: AlarmEntity): Intent {
        // Random never comes back from resolveDismissType; its branch exists only so the when
        // covers every type.
        return when(resolveDismissType(alarm.dismissType)) {
            AlarmDismissType.Shake -> Intent(service, ShakeAlarmActivity::class.java).putExtra("EXTRA_ID", alarm.id)
            AlarmDismissType.Shout -> Intent(service, ShoutAlarmActivity::class.java).putExtra("EXTRA_ID", alarm.id)
            AlarmDismissType.Touch -> Intent(service, TouchAlarmActivity::class.java).putExtra("EXTRA_ID", alarm.id)
            AlarmDismissType.OneTouch -> OneTouchAlarmActivity.createIntent(service, alarm.id)
            AlarmDismissType.Random -> OneTouchAlarmActivity.createIntent(service, alarm.id)
        }.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
