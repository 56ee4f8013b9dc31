package com.facebook.imageformat

/** The image header check's settings: [a] is how many header bytes it reads (enough for an extended WebP header). */
class d_2(@JvmField val a: Int) {
    companion object {
        /** The one shared checker, made on first use. */
        @JvmField
        val c: Lazy<d_2> = lazy { d_2(21) }
    }
}
