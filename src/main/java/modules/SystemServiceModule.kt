/*
 * Provides platform objects and small app helpers, each taken from the context passed in or built
 * around it.
 */
package modules

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import com.syrorel.shakeit.util.ContextHolder
import com.syrorel.shakeit.util.PermissionUtil
import com.syrorel.shakeit.v7.media.SoundPlayer

/**
 * The application graph's bindings that come straight from the application context: its content
 * resolver and resources (read by the alarm-tone repository), the player that rings the alarm, the
 * permission checks (the step worker, the step screen and the mission service) and a context holder.
 */
object SystemServiceModule {
    fun provideContentResolver(context: Context): ContentResolver = context.contentResolver

    fun provideResources(context: Context): Resources = context.resources

    /**
     * Each call creates a new SoundPlayer, as the next two functions do for their types; nothing
     * here caches instances.
     */
    fun providePlatformService(context: Context): SoundPlayer = SoundPlayer(context)

    fun provideSystemService(context: Context): PermissionUtil = PermissionUtil(context)

    fun provideDeviceService(context: Context): ContextHolder = ContextHolder(context)
}
