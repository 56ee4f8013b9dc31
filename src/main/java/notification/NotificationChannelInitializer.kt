/*
 * Creates one Android notification channel per domain channel constant at startup, with
 * importance, sound, light and vibration settings chosen per constant. The ids built here are the
 * ones the posting code uses, such as NotificationBuilder's "CHANNEL_ALARM".
 */
package notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Registers the app's notification channels at start, one per [NotificationChannel], under the ids
 * the notifications post to ("CHANNEL_" + the constant's name) and the names [NotificationChannelNames]
 * gives. Registering an existing channel again only updates its name.
 */
class NotificationChannelInitializer @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    operator fun invoke() {
        // Notification channels exist only from API 26 (Android 8.0), so older versions skip setup
        // entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Without a NotificationManager, no channels are created.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val names = NotificationChannelNames(context)
        NotificationChannel.entries.forEach { channel ->
            val id = "CHANNEL_" + channel.name
            val name = names.getChannelName(channel)
            // The when is exhaustive over the enum, so adding a constant fails to compile until
            // that constant is given settings here.
            val created = when (channel) {
                // The ringing alarm plays its own tone and vibration from its service, so its
                // channel is silent, breaks through Do Not Disturb and shows on the lock screen.
                NotificationChannel.ALARM_FIRE ->
                    NotificationChannels.createHighImportanceChannel(id, name).also {
                        NotificationChannels.silence(it)
                        NotificationChannels.disableVibration(it)
                        NotificationChannels.enableBypassDnd(it)
                        NotificationChannels.showOnLockscreen(it)
                    }
                // A missed alarm gets high importance with lights and vibration, without the
                // silencing applied to ALARM_FIRE.
                NotificationChannel.MISSED_ALARM ->
                    NotificationChannels.createHighImportanceChannel(id, name).also {
                        NotificationChannels.enableLights(it)
                        NotificationChannels.enableVibration(it)
                    }
                // Ordinary alerts get default importance, with lights and vibration turned on.
                NotificationChannel.ALARM, NotificationChannel.NEWS, NotificationChannel.DRINK ->
                    NotificationChannels.createDefaultImportanceChannel(id, name).also {
                        NotificationChannels.enableLights(it)
                        NotificationChannels.enableVibration(it)
                    }
                // The step counter and general work run as ongoing foreground notifications that
                // must not make a sound.
                NotificationChannel.STEP, NotificationChannel.GENERAL ->
                    NotificationChannels.createLowImportanceChannel(id, name).also {
                        NotificationChannels.silence(it)
                        NotificationChannels.disableLights(it)
                        NotificationChannels.disableVibration(it)
                    }
            }
            // Called once per constant inside the loop, so every channel is registered or
            // refreshed on each run.
            manager.createNotificationChannel(created)
        }
    }
}
