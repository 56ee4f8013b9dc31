/*
 * Top-level functions that pass a throwable to ErrorLogger.error; both names do the same thing.
 */
package logging

/** Logs the throwable to the app's error log (ErrorLogger). */
fun errorThrowable(cause: Throwable) {
    ErrorLogger.error(cause)
}

/** Logs the throwable to the app's error log (ErrorLogger). */
fun logError(cause: Throwable) {
    ErrorLogger.error(cause)
}
