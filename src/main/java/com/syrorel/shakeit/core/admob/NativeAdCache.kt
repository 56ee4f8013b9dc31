/*
 * One process-wide map shared by every caller. Iteration follows the order in which keys were
 * first inserted.
 */
package com.syrorel.shakeit.core.admob

/**
 * Native ads loaded so far, keyed by ad unit id, with the time each was loaded; the main screen
 * destroys and clears them when it goes away.
 */
object NativeAdCache {
    @JvmField
    val ads = linkedMapOf<String, NativeAdSnapshot>()
}
