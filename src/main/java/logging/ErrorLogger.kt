/*
 * Routes the app's error calls to AdErrorLogger, using its level-based entry, its message entry or
 * its throwable entry according to the argument given.
 */
package logging

/**
 * The app's error log as the screens, repositories and the application call it: every entry goes
 * to the Crashlytics log through AdErrorLogger, at error level. A call without a throwable records
 * that a failure happened, with no detail.
 */
object ErrorLogger {
    @JvmStatic
    @JvmOverloads
    fun log(cause: Throwable? = null) {
        AdErrorLogger.log(com.torrovan.core.logger.LogLevel.ERROR, cause, null)
    }

    @JvmStatic
    fun log(message: String) {
        AdErrorLogger.error(message)
    }

    @JvmStatic
    fun error(cause: Throwable) {
        AdErrorLogger.errorThrowable(cause)
    }

    /**
     * Makes the same AdErrorLogger call as log(cause), including the null cause when no argument
     * is given.
     */
    @JvmStatic
    @JvmOverloads
    fun logError(cause: Throwable? = null) {
        AdErrorLogger.log(com.torrovan.core.logger.LogLevel.ERROR, cause, null)
    }
}
