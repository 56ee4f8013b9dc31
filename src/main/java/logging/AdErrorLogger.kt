/*
 * Appends formatted lines to the Firebase Crashlytics log, each prefixed "Logger/" plus a
 * one-letter level tag. Every level-named helper funnels into log, with or without a cause.
 */
package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torrovan.core.logger.LogLevel

object AdErrorLogger {
    @JvmField
    @Volatile
    var backend: FirebaseCrashlytics? = null

    @JvmStatic
    fun debug(msg: String?, vararg args: Any?) {
        log(LogLevel.DEBUG, null, msg, *args)
    }

    @JvmStatic
    fun errorWithCause(msg: String?, cause: Throwable?, vararg args: Any?) {
        log(LogLevel.ERROR, cause, msg, *args)
    }

    @JvmStatic
    fun error(msg: String?, vararg args: Any?) {
        log(LogLevel.ERROR, null, msg, *args)
    }

    @JvmStatic
    fun errorThrowable(t: Throwable?) {
        log(LogLevel.ERROR, t, null)
    }

    @JvmStatic
    fun info(msg: String?, vararg args: Any?) {
        log(LogLevel.INFO, null, msg, *args)
    }

    @JvmStatic
    fun warn(msg: String?, vararg args: Any?) {
        log(LogLevel.WARN, null, msg, *args)
    }

    /**
     * Formats the message, prefixes it with a one-letter level tag and appends it,
     * with the cause if any, to the Crashlytics log.
     */
    fun log(level: LogLevel, cause: Throwable?, msg: String?, vararg args: Any?) {
        // The unlocked null test skips the lock after first use, and the re-check inside stops two
        // threads from both assigning.
        if (backend == null) {
            synchronized(this) {
                backend ?: FirebaseCrashlytics.getInstance().also { backend = it }
            }
        }

        // Formatting runs only when args are given, so a bare % without args is logged as is.
        // warn("load %s", "banner") gives "Logger/w load banner".
        val message = msg?.let {
            if (args.isNotEmpty()) String.format(it, *args) else it
        }

        val wrapper = backend!!
        val tag = when (level) {
            LogLevel.VERBOSE -> "v"
            LogLevel.DEBUG -> "d"
            LogLevel.INFO -> "i"
            LogLevel.WARN -> "w"
            LogLevel.ERROR -> "e"
            LogLevel.ASSERT -> "a"
        }
        val builder = StringBuilder("Logger/")
        builder.append(tag)
        builder.append(' ')
        if (message != null) {
            builder.append(message)
        }
        // A space separates message and cause; errorThrowable(t) yields "Logger/e " followed by t.
        if (cause != null) {
            if (message != null) {
                builder.append(' ')
            }
            builder.append(cause)
        }
        val text = builder.toString()
        wrapper.log(text)
    }
}
