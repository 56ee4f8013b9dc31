/*
 * Reads typed extras from the intent that launched an activity and starts other activities,
 * optionally applying a transition pair and finishing the caller.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

/**
 * Null only when the intent or its extras are missing; a missing key in present extras yields
 * Bundle's default of 0.
 */
internal fun Activity.extraLong(key: String): Long? {
    return this.intent?.extras?.getLong(key)
}

internal fun Activity.extraBoolean(key: String): Boolean? {
    return this.intent?.extras?.getBoolean(key)
}

internal fun Activity.extraInt(key: String): Int? {
    return this.intent?.extras?.getInt(key)
}

internal fun Activity.extraFloat(key: String): Float? {
    return this.intent?.extras?.getFloat(key)
}

internal fun <T : Parcelable> Activity.extraParcel(key: String): T? = this.intent?.extras?.getParcelable(key)

/**
 * Unlike the number and boolean readers, this also returns null for a key absent from the extras.
 */
internal fun Activity.extraString(key: String): String? {
    return this.intent?.extras?.getString(key)
}

/**
 * A null activity gives false, since null never equals false.
 */
internal fun Activity?.isAlive(): Boolean {
    return this?.isFinishing == false
}

internal fun Activity.start(
    intent: Intent,
    animator: Pair<Int, Int>? = null,
    killed: Boolean = false,
    options: Bundle? = null
) {

    this.startActivity(intent, options)
    // The transition is set right after startActivity so it applies to this launch, and finish
    // follows only when killed is true.
    animator?.run { this@start.overridePendingTransition(this.first, this.second) }
    if (killed) this@start.finish()
}

internal fun Activity.startResult(
    intent: Intent,
    requestCode: Int,
    animator: Pair<Int, Int>? = null,
    options: Bundle? = null
) {

    this.startActivityForResult(intent, requestCode, options)
    animator?.run { this@startResult.overridePendingTransition(this.first, this.second) }
}
