/*
 * Logging interface for mediation adapters. The shared LOGGER forwards each call to the SDK's
 * static Logger, so adapter messages follow the same console and remote paths and the same debug
 * flag.
 */
package com.privito.sdk.mediation;

import com.privito.sdk.logger.Logger;

public interface MediationLogger {
    MediationLogger LOGGER = new MediationLogger() {
        @Override
        public void error(String message, Exception e) {
            // Resolves to Logger.error(String, Throwable, String...) with no params, so the
            // exception reaches both the console and the remote sink as a throwable.
            Logger.error(message, e);
        }

        @Override
        public void error(String message) {
            Logger.error(message);
        }

        @Override
        public void warn(String message) {
            Logger.warn(message);
        }

        @Override
        public void debug(String message) {
            Logger.debug(message);
        }

        @Override
        public void debug(String message, Exception e) {
            // Resolves to Logger.debug(String, Throwable), so the stack trace is sent as an
            // "exception" key-value pair rather than as a throwable.
            Logger.debug(message, e);
        }

        @Override
        public void info(String message) {
            Logger.info(message);
        }

        @Override
        public boolean isDebugMode() {
            return Logger.isDebugMode();
        }
    };

    void debug(String message);

    void debug(String message, Exception e);

    void error(String message);

    void error(String message, Exception e);

    boolean isDebugMode();

    void info(String message);

    void warn(String message);
}
