/*
 * Converts dp to pixels with the system display density; Java callers use the toPXOf overloads for
 * Int and Float.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.content.res.Resources

/** Density-independent pixels to pixels on this screen. */
val Int.toPX: Float
    get() = this * Resources.getSystem().displayMetrics.density

@JvmName("toPXOf")
fun Int.getToPX(): Float = toPX

@JvmName("toPXOf")
fun Float.getToPX(): Float = this * Resources.getSystem().displayMetrics.density
