// Stand-in for the privito SDK's log levels (com.privito.sdk.logger.LogLevel), which the tree lacks; PRIVATE
// messages go to the remote logger only.
package com.privito.sdk.logger;

public enum LogLevel {
    PRIVATE,
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
