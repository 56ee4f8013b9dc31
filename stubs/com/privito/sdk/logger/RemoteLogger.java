// Stand-in for the privito SDK's remote logger (com.privito.sdk.logger.RemoteLogger), which the tree lacks:
// it keeps the decorated events at or above its level, up to its capacity; the log server it would send
// them to is not rebuilt, so nothing is sent.
package com.privito.sdk.logger;

import java.util.ArrayDeque;
import java.util.Deque;

class RemoteLogger {
    private final int capacity;
    private final String endpoint;
    private final LogLevel minLevel;
    private final long periodMillis;
    private final LogEventDecorator decorator;
    private final Deque<LogEvent> events;

    private RemoteLogger(Builder builder, Deque<LogEvent> events) {
        this.capacity = builder.capacity;
        this.endpoint = builder.endpoint;
        this.minLevel = builder.minLevel;
        this.periodMillis = builder.periodMillis;
        this.decorator = builder.decorator;
        this.events = events;
    }

    Builder newBuilder() {
        Builder builder = new Builder();
        builder.capacity = capacity;
        builder.endpoint = endpoint;
        builder.minLevel = minLevel;
        builder.periodMillis = periodMillis;
        builder.decorator = decorator;
        builder.events = events;
        return builder;
    }

    synchronized void log(LogLevel level, String message, Throwable throwable, String... params) {
        if (minLevel != null && level != LogLevel.PRIVATE && level.ordinal() < minLevel.ordinal()) {
            return;
        }
        LogEvent event = new LogEvent(level, message, throwable, params);
        if (decorator != null) {
            decorator.decorate(event);
        }
        events.addLast(event);
        while (events.size() > Math.max(capacity, 1)) {
            events.removeFirst();
        }
    }

    static class Builder {
        private int capacity;
        private String endpoint;
        private LogLevel minLevel;
        private long periodMillis;
        private LogEventDecorator decorator;
        private Deque<LogEvent> events;

        Builder capacity(int capacity) {
            this.capacity = capacity;
            return this;
        }

        Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        Builder minLevel(LogLevel minLevel) {
            this.minLevel = minLevel;
            return this;
        }

        Builder period(long periodMillis) {
            this.periodMillis = periodMillis;
            return this;
        }

        Builder decorator(LogEventDecorator decorator) {
            this.decorator = decorator;
            return this;
        }

        RemoteLogger build() {
            return new RemoteLogger(this, events != null ? events : new ArrayDeque<LogEvent>());
        }
    }
}
