/*
 * One cache file holds at most one trace: each crash overwrites it, and requestExceptionTrace logs
 * it and then deletes it.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import java.io.File

/**
 * The handler the floating button installs for uncaught exceptions: it keeps the crash's stack
 * trace in the app's cache and hands the exception on to the handler that was installed before it,
 * so the app ends as it would have. [requestExceptionTrace] reports a kept trace to the SDK's log on
 * the next start.
 */
class ExceptionTraceHandler : Thread.UncaughtExceptionHandler {
    /**
     * Read when this handler is built; null when none was set or when the default is already an
     * ExceptionTraceHandler.
     */
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
        ?.takeIf { it !is ExceptionTraceHandler }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Write failures are swallowed so the chained handler still runs. Before CashButtonConfig
        // is initialized, nothing is written.
        try {
            traceFile()?.writeText(throwable.stackTraceToString())
        } catch (ignored: Exception) {
        }
        previous?.uncaughtException(thread, throwable)
    }

    companion object {
        private fun traceFile(): File? =
            if (CashButtonConfig.isInitialized) File(CashButtonConfig.appContext.cacheDir, "cashbutton-exception.trace") else null

        fun requestExceptionTrace() {
            val file = traceFile()?.takeIf { it.exists() } ?: return
            val trace = file.readText()
            LogTracer.e { "ExceptionTraceHandler -> last crash -> $trace" }
            // Deleted even while logging is off, so each trace is handled only once.
            file.delete()
        }
    }
}
