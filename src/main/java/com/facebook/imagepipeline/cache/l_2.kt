package com.facebook.imagepipeline.cache

import android.os.Build

/**
 * The app's device check that the optimizer moved here: whether alarms set while the device is
 * idle need the screen-lock workaround (the v7 repository's supportsScreenLock). That is so where
 * the platform has Doze, which may hold back alarms set while the screen is off (Android 6 on).
 */
class l_2 : cache.ImageCache {
    fun e(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
