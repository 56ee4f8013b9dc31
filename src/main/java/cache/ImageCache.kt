package cache

/**
 * The device check that the app-start alarm worker is handed (com.facebook.imagepipeline.cache.l_2,
 * whether alarms set while the device is idle need the screen-lock workaround).
 */
interface ImageCache
