package com.facebook.imageformat

/** An image format: its name and usual file extension ([c] is the unknown format). */
class c_2(@JvmField val a: String, @JvmField val b: String?) {
    override fun toString(): String = a

    companion object {
        @JvmField
        val c = c_2("UNKNOWN", null)
    }
}
