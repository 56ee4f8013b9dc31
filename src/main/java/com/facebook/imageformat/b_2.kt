package com.facebook.imageformat

/** The image formats the header check tells apart. */
object b_2 {
    @JvmField val a = c_2("JPEG", "jpeg")
    @JvmField val b = c_2("PNG", "png")
    @JvmField val c = c_2("GIF", "gif")
    @JvmField val d = c_2("BMP", "bmp")
    @JvmField val e = c_2("ICO", "ico")
    @JvmField val f = c_2("WEBP_SIMPLE", "webp")
    @JvmField val g = c_2("WEBP_LOSSLESS", "webp")
    @JvmField val h = c_2("WEBP_EXTENDED", "webp")
    @JvmField val i = c_2("WEBP_EXTENDED_WITH_ALPHA", "webp")
    @JvmField val j = c_2("WEBP_ANIMATED", "webp")
    @JvmField val k = c_2("HEIF", "heif")
    @JvmField val l = c_2("BINARY_XML", "xml")
    @JvmField val m = c_2("DNG", "dng")
    @JvmField val n = c_2("AVIF", "avif")
}
