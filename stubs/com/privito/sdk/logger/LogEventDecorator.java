// Stand-in for the privito SDK's log event decorator (com.privito.sdk.logger.LogEventDecorator), which the tree lacks.
package com.privito.sdk.logger;

interface LogEventDecorator {
    void decorate(LogEvent logEvent);
}
