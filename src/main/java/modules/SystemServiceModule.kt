package modules

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import com.syrorel.shakeit.v7.media.SoundPlayer

/**
 * The application graph's bindings that come straight from the application context: its content
 * resolver and resources (read by the alarm-tone repository) and the player that rings the alarm.
 */
object SystemServiceModule {
    fun provideContentResolver(context: Context): ContentResolver = context.contentResolver

    fun provideResources(context: Context): Resources = context.resources

    fun providePlatformService(context: Context): SoundPlayer = SoundPlayer(context)
}
