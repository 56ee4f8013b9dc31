/*
 * Uses the default FirebaseCrashlytics instance and returns without rethrowing, so the caller
 * keeps running.
 */
package errors

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a caught failure that the caller goes on from: it is recorded as a non-fatal error for
 * crash reporting.
 */
fun Throwable.reportError() {
    FirebaseCrashlytics.getInstance().recordException(this)
}
