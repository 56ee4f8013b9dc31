// Stand-in for the privito SDK's remote log settings (com.privito.sdk.banner.LoggerSettings), which the tree lacks.
package com.privito.sdk.banner;

import com.privito.sdk.logger.LogLevel;

public class LoggerSettings {
    public int capacity;
    public String endpoint;
    public LogLevel minLevel;
    public long periodMillis;
}
