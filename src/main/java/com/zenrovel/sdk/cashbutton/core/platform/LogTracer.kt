/*
 * Writes info and error lines under one tag, checking CashButtonConfig.appLogging on every call so
 * a change applies at once.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import android.util.Log
import com.zenrovel.sdk.cashbutton.CashButtonConfig

/**
 * The SDK's log: messages are built only while logging is on, so a disabled log costs no string
 * work.
 */
object LogTracer {
    private const val TAG = "CashButton"

    val logWritable: Boolean get() = CashButtonConfig.appLogging

    fun i(msg: () -> String) {
        if (logWritable) Log.i(TAG, msg())
    }

    fun e(msg: () -> String) {
        if (logWritable) Log.e(TAG, msg())
    }
}
