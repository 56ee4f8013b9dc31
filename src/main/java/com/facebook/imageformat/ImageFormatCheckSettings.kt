/*
 * Stores how many leading bytes a format check reads, with one shared instance created lazily.
 */
package com.facebook.imageformat

/** The image header check's settings: [a] is how many header bytes it reads (enough for an extended WebP header). */
class ImageFormatCheckSettings(@JvmField val a: Int) {
    /**
     * lazy's default mode is synchronized, so concurrent first uses still create only one
     * instance.
     */
    companion object {
        /** The one shared checker, made on first use. */
        @JvmField
        val c: Lazy<ImageFormatCheckSettings> = lazy { ImageFormatCheckSettings(21) }
    }
}
