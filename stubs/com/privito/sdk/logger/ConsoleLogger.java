// Stand-in for the privito SDK's console logger (com.privito.sdk.logger.ConsoleLogger), which the tree lacks:
// it writes messages at or above its level to android.util.Log, with their key-value pairs.
package com.privito.sdk.logger;

import android.util.Log;

class ConsoleLogger {
    private static final String TAG = "Privito";
    private LogLevel level = LogLevel.ERROR;

    LogLevel getLevel() {
        return level;
    }

    void setLevel(LogLevel level) {
        this.level = level;
    }

    void verbose(String message, String... params) {
        if (enabled(LogLevel.VERBOSE)) {
            Log.v(TAG, format(message, params));
        }
    }

    void debug(String message, String... params) {
        if (enabled(LogLevel.DEBUG)) {
            Log.d(TAG, format(message, params));
        }
    }

    void info(String message, String... params) {
        if (enabled(LogLevel.INFO)) {
            Log.i(TAG, format(message, params));
        }
    }

    void warn(String message, String... params) {
        if (enabled(LogLevel.WARN)) {
            Log.w(TAG, format(message, params));
        }
    }

    void error(String message, Throwable throwable, String... params) {
        if (enabled(LogLevel.ERROR)) {
            Log.e(TAG, format(message, params), throwable);
        }
    }

    private boolean enabled(LogLevel messageLevel) {
        return messageLevel.ordinal() >= level.ordinal();
    }

    private static String format(String message, String... params) {
        StringBuilder sb = new StringBuilder(String.valueOf(message));
        if (params != null) {
            for (int i = 0; i + 1 < params.length; i += 2) {
                sb.append(i == 0 ? " {" : ", ").append(params[i]).append('=').append(params[i + 1]);
            }
            if (params.length > 1) {
                sb.append('}');
            }
        }
        return sb.toString();
    }
}
