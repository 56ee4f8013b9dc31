/*
 * A static logging facade backed by one lazily created instance. Each public call except
 * logPrivate writes to a local ConsoleLogger and then forwards to an optional RemoteLogger, while
 * private messages go only to the remote one. configure swaps the remote delegate under a write
 * lock, and forwarding holds the read lock, so no message reaches a logger that is being replaced.
 * Loading the class also routes MRAID and VAST log output into this same path.
 */
package com.privito.sdk.logger;

import android.content.Context;
import android.os.Build;
import androidx.annotation.Keep;
import android.util.Log;

import com.privito.sdk.Privito;
import com.privito.sdk.banner.LoggerSettings;
import com.privito.sdk.device.AdvertisingIdInfoRetriever;
import com.privito.sdk.device.DeviceData;
import com.privito.sdk.device.DeviceUtils;
import com.privito.sdk.mraid.internal.MRAIDLog;
import com.privito.sdk.vast.util.VASTLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Logger {
    static {
        MRAIDLog.setLogger(new MRAIDLog.Logger() {
            @Override
            public void verbose(String msg) {
                Logger.verbose(msg);
            }

            @Override
            public void debug(String msg) {
                Logger.debug(msg);
            }

            @Override
            public void info(String msg) {
                Logger.info(msg);
            }

            @Override
            public void warn(String msg) {
                Logger.warn(msg);
            }

            @Override
            public void error(String msg) {
                Logger.error(msg);
            }

            @Override
            public void error(String msg, Throwable tr) {
                Logger.error(msg, tr);
            }
        });
        VASTLog.setLogger(new VASTLog.Logger() {
            @Override
            public void verbose(String msg) {
                Logger.verbose(msg);
            }

            @Override
            public void debug(String msg) {
                Logger.debug(msg);
            }

            @Override
            public void info(String msg) {
                Logger.info(msg);
            }

            @Override
            public void warn(String msg) {
                Logger.warn(msg);
            }

            @Override
            public void error(String msg) {
                Logger.error(msg, null);
            }

            @Override
            public void error(String msg, Throwable tr) {
                Logger.error(msg, tr);
            }
        });
    }

    /**
     * A fair lock grants access roughly in arrival order, so a configure call waiting for the
     * write lock is not starved by steady log traffic holding read locks.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
    /**
     * The console sink. Its level also serves as the stored debug-mode flag.
     */
    private final ConsoleLogger recorder = new ConsoleLogger();
    /**
     * Stays null until configure receives settings, and goes back to null when settings are null.
     * While it is null, dispatch drops every message.
     */
    private RemoteLogger delegate;

    private Logger() {
    }

    /**
     * Used from Insights.
     *
     * @param message string message.
     * @param params  key-value string pairs.
     */
    public static void logPrivate(String message, String... params) {
        // Bypasses the console recorder entirely, so insights messages appear only in remote logs.
        getInstance().writePrivate(message, params);
    }

    /**
     * Logs a verbose message.
     *
     * @param message string message.
     * @param params  key-value string pairs.
     */
    @Keep
    public static void verbose(String message, String... params) {
        getInstance().logVerbose(message, params);
    }

    /**
     * Logs a debug message.
     *
     * @param message string message.
     * @param params  key-value string pairs.
     */
    @Keep
    public static void debug(String message, String... params) {
        getInstance().logDebug(message, params);
    }

    /**
     * Logs an exception at debug level.
     *
     * @param message   string message.
     * @param throwable throwable.
     */
    @Keep
    public static void debug(String message, Throwable throwable) {
        // A Throwable second argument selects this overload over the varargs one. The stack trace
        // travels as an "exception" key-value pair, not as a throwable.
        getInstance().logException(message, throwable);
    }

    /**
     * Logs an info message.
     *
     * @param message string message.
     * @param params  key-value string pairs.
     */
    @Keep
    public static void info(String message, String... params) {
        getInstance().logInfo(message, params);
    }

    /**
     * Logs a warning.
     *
     * @param message string message.
     * @param params  key-value string pairs.
     */
    @Keep
    public static void warn(String message, String... params) {
        getInstance().logWarn(message, params);
    }

    /**
     * Logs an error.
     *
     * @param message string message.
     */
    @Keep
    public static void error(String message) {
        // Passes a null throwable and no params to the three-argument overload.
        error(message, null);
    }

    /**
     * Logs an error.
     *
     * @param message   string message.
     * @param throwable throwable.
     * @param params    key-value string pairs.
     */
    @Keep
    public static void error(String message, Throwable throwable, String... params) {
        getInstance().logError(message, throwable, params);
    }

    /**
     * @return {@code true} if currently running in Debug mode. {@code false} in Release mode.
     */
    @Keep
    public static boolean isDebugMode() {
        return getInstance().isDebugEnabled();
    }

    /**
     * @param isDebugMode whether debug logging is enabled.
     */
    @Keep
    public static void setDebugMode(boolean isDebugMode) {
        getInstance().setDebugEnabled(isDebugMode);
    }

    public static void configure(Context context, LoggerSettings configLog) {
        getInstance().applySettings(context, configLog);
    }

    private static Logger getInstance() {
        return LoggerHolder.instance;
    }

    private void writePrivate(String message, String... params) {
        dispatch(LogLevel.PRIVATE, message, null, params);
    }

    private void logVerbose(String message, String... params) {
        recorder.verbose(message, params);
        dispatch(LogLevel.VERBOSE, message, null, params);
    }

    private void logDebug(String message, String... params) {
        recorder.debug(message, params);
        dispatch(LogLevel.DEBUG, message, null, params);
    }

    private void logException(String message, Throwable throwable) {
        // Android's Log.getStackTraceString returns an empty string for a null throwable, so the
        // "exception" pair is still sent with no trace.
        recorder.debug(message, "exception", Log.getStackTraceString(throwable));
        dispatch(LogLevel.DEBUG, message, null, "exception", Log.getStackTraceString(throwable));
    }

    private void logInfo(String message, String... params) {
        recorder.info(message, params);
        dispatch(LogLevel.INFO, message, null, params);
    }

    private void logWarn(String message, String... params) {
        recorder.warn(message, params);
        dispatch(LogLevel.WARN, message, null, params);
    }

    private void logError(String message, Throwable throwable, String... params) {
        recorder.error(message, throwable, params);
        dispatch(LogLevel.ERROR, message, throwable, params);
    }

    /**
     * Holds the read lock only around the delegate call, so many threads can log at once while
     * still excluding applySettings.
     */
    private void dispatch(LogLevel level, String message, Throwable throwable, String... params) {
        lock.readLock().lock();
        try {
            if (delegate != null) {
                delegate.log(level, message, throwable, params);
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    private boolean isDebugEnabled() {
        // Only an exact DEBUG level counts. Any other recorder level, including VERBOSE, reports
        // false.
        return recorder.getLevel() == LogLevel.DEBUG;
    }

    private void setDebugEnabled(boolean isDebugEnabled) {
        // Turning debug off lowers the console to ERROR rather than silencing it. The remote
        // delegate's level is not touched.
        recorder.setLevel(isDebugEnabled ? LogLevel.DEBUG : LogLevel.ERROR);
    }

    /**
     * Null settings remove remote logging. Otherwise the new delegate starts from the current
     * delegate's builder when one exists, then gets every setting from the config plus a fresh
     * device-info decorator. Holding the write lock ensures no dispatch is in progress during the
     * swap.
     */
    private void applySettings(Context context, LoggerSettings loggerConfig) {
        lock.writeLock().lock();
        try {
            if (loggerConfig == null) {
                delegate = null;
            } else {
                RemoteLogger.Builder builder = delegate == null ? new RemoteLogger.Builder() : delegate.newBuilder();
                delegate = builder.capacity(loggerConfig.capacity)
                        .endpoint(loggerConfig.endpoint)
                        .minLevel(loggerConfig.minLevel)
                        .period(loggerConfig.periodMillis)
                        .decorator(new DeviceInfoLogSink(context))
                        .build();
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    private static final class LoggerHolder {
        private static final Logger instance = new Logger();
    }

    /**
     * Adds device and application details to every remote log event.
     */
    static class DeviceInfoLogSink implements LogEventDecorator {
        /**
         * Device details collected once, in the constructor. Only connectionType is refreshed per
         * event.
         */
        private final Map<String, Object> params = new HashMap<>();
        private final Context context;

        /**
         * Runs inside configure under the write lock. Its advertising-ID lookup may be the first
         * reflective call, which then happens on the configuring thread.
         */
        private DeviceInfoLogSink(Context context) {
            this.context = context;

            final DeviceData deviceData = DeviceData.getInstance(context);
            final AdvertisingIdInfoRetriever advertisingIdInfoRetriever = new AdvertisingIdInfoRetriever(context);

            params.put("uuid", deviceData.getUuid().value);
            params.put("uuidType", deviceData.getUuid().type);
            params.put("vendor", Build.MANUFACTURER);
            params.put("deviceModel", Build.MODEL);
            params.put("osVersion", Build.VERSION.RELEASE);
            params.put("screenSizeWidth", deviceData.getScreenSize().x);
            params.put("screenSizeHeight", deviceData.getScreenSize().y);
            params.put("country", deviceData.getLocaleInfo().country);
            params.put("limitTracking", advertisingIdInfoRetriever.isLimitAdTrackingEnabled());
            params.put("sdkVersion", Privito.sdkVersion());
            params.put("bundle", context.getPackageName());
            params.put("appVersion", DeviceUtils.getAppVersion(context));
        }

        @Override
        public void decorate(LogEvent logEvent) {
            // Connection type can change between events, so it is read again for each event and
            // written into the shared map before the params are attached.
            params.put("connectionType", DeviceUtils.getConnectionType(context).name());
            logEvent.addParams(params);
        }
    }
}
