// Stand-in for the privito SDK's remote log event (com.privito.sdk.logger.LogEvent), which the tree lacks: a
// message with its level, time and parameters.
package com.privito.sdk.logger;

import java.util.HashMap;
import java.util.Map;

public class LogEvent {
    final LogLevel level;
    final String message;
    final long timeMillis = System.currentTimeMillis();
    final Map<String, Object> params = new HashMap<>();

    LogEvent(LogLevel level, String message, Throwable throwable, String... pairs) {
        this.level = level;
        this.message = message;
        if (throwable != null) {
            params.put("exception", String.valueOf(throwable));
        }
        if (pairs != null) {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                params.put(pairs[i], pairs[i + 1]);
            }
        }
    }

    public void addParams(Map<String, Object> more) {
        params.putAll(more);
    }
}
