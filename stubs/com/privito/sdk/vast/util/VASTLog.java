// Stand-in for the privito SDK's VAST log (com.privito.sdk.vast.util.VASTLog), which the tree lacks:
// it hands each message to the logger set on it, and verbose and debug messages only in debug mode.
package com.privito.sdk.vast.util;

public final class VASTLog {
    public interface Logger {
        void verbose(String msg);

        void debug(String msg);

        void info(String msg);

        void warn(String msg);

        void error(String msg);

        void error(String msg, Throwable tr);
    }

    private static Logger logger;
    private static boolean debugMode;

    private VASTLog() {}

    public static void setLogger(Logger l) {
        logger = l;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void v(String msg) {
        if (logger != null && debugMode) {
            logger.verbose(msg);
        }
    }

    public static void d(String msg) {
        if (logger != null && debugMode) {
            logger.debug(msg);
        }
    }

    public static void i(String msg) {
        if (logger != null) {
            logger.info(msg);
        }
    }

    public static void w(String msg) {
        if (logger != null) {
            logger.warn(msg);
        }
    }

    public static void e(String msg) {
        if (logger != null) {
            logger.error(msg);
        }
    }

    public static void e(String msg, Throwable tr) {
        if (logger != null) {
            logger.error(msg, tr);
        }
    }
}
