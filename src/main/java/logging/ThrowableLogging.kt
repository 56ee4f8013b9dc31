/*
 * An extension that lets a throwable log itself through ErrorLogger.error.
 */
package logging

/** Logs this throwable to the app's error log (ErrorLogger). */
fun Throwable.logError() {
    ErrorLogger.error(this)
}
