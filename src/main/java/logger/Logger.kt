/*
 * Writes caught throwables, with their stack traces, to the debug log under one fixed tag.
 */
package logger

import android.util.Log

/** Debug logging of errors that a screen catches and carries on from. */
object Logger {
    private const val TAG = "ShakeIt"

    fun d(throwable: Throwable) {
        Log.d(TAG, throwable.message, throwable)
    }
}
