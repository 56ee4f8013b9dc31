/*
 * Turns a SettingRequest into an activity launch for a system settings screen or the store
 * listing, each aimed at this app's package. Version checks make some branches do nothing on older
 * Android releases, and requests matching no branch are ignored.
 */
package com.syrorel.shakeit.v7.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

internal fun MainActivity.subscribeEvent(event: SettingRequest) {
    // Branches are tried from top to bottom. The constants match by equality, and
    // NotificationChannelRequest matches by type.
    when (event) {
        SettingRequests.exactAlarm -> {
            // The exact-alarm request screen exists from API 31, so below that this request does
            // nothing. The package URI opens the screen for this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                startActivity(
                    Intent(
                        Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                        Uri.parse("package:${intentUtil.context.packageName}"),
                    )
                )
            }
        }

        SettingRequests.fullScreenIntent -> {
            // The full-screen-intent management screen exists from API 34, so below that this
            // request does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startActivity(Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT))
            }
        }

        SettingRequests.storePage -> {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${intentUtil.context.packageName}")
                )
            )
        }

        is NotificationChannelRequest -> {
            val context = intentUtil.context
            // Notification channels exist from API 26, so only there can a single channel's
            // settings be opened.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Opens the alarm channel's settings when notifications are enabled, else the app's
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        // The channel id must match the id the alarm notification channel was
                        // created with, or this screen cannot show that channel.
                        putExtra(Settings.EXTRA_CHANNEL_ID, "CHANNEL_ALARM_FIRE")
                    }
                } else {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    }
                }
            } else {
                // On releases below API 26, the app_package and app_uid extras are added next to
                // EXTRA_APP_PACKAGE.
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra("app_package", context.packageName)
                    putExtra("app_uid", context.applicationInfo.uid)
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
            }
            startActivity(intent)
        }

        SettingRequests.overlayPermission -> {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${intentUtil.context.packageName}"),
                )
            )
        }

        else -> Unit
    }
}
