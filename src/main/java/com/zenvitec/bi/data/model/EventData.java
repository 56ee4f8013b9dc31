/*
 * Holds one recorded event, with fields fixed at construction and filled through the nested
 * Builder. createdAt is read as epoch milliseconds: getCreatedAtString formats it as a UTC
 * timestamp, and the Builder stamps it with the current time whenever an id is set.
 */
package com.zenvitec.bi.data.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EventData {

    public final int id;
    public final Long unitId;
    public final String type;
    public final String name;
    public final String attributes;
    /**
     * Milliseconds since the epoch, as passed to new Date in getCreatedAtString.
     */
    public final long createdAt;

    public EventData(int id, Long unitId, String type, String name, String attributes, long createdAt) {
        this.id = id;
        this.unitId = unitId;
        this.type = type;
        this.name = name;
        this.attributes = attributes;
        this.createdAt = createdAt;
    }

    public String getAttributes() {
        return attributes;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedAtString() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.ENGLISH keeps the digits ASCII, and the literal 'Z' is only correct because the
        // zone is forced to UTC on the next line. For example, createdAt 0 gives
        // "1970-01-01T00:00:00Z".
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(createdAt));
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Long getUnitId() {
        return unitId;
    }

    public static class Builder {
        public int id;
        public Long unitId;
        public String type;
        public String name;
        public String attributes;
        public long createdAt;

        /**
         * Setting the id also overwrites createdAt with the current time, so the call order
         * matters: calling createdAt() after id() keeps the explicit value, while calling id()
         * afterwards replaces it.
         */
        public Builder id(final int id) {
            this.id = id;
            this.createdAt = System.currentTimeMillis();
            return this;
        }

        public Builder unitId(final Long unitId) {
            this.unitId = unitId;
            return this;
        }

        public Builder type(final String type) {
            this.type = type;
            return this;
        }

        public Builder name(final String name) {
            this.name = name;
            return this;
        }

        public Builder attributes(final String attributes) {
            this.attributes = attributes;
            return this;
        }

        public Builder createdAt(final long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        /**
         * Any field that was never set is passed as its default: 0 for id and createdAt, and null
         * for the others.
         */
        public EventData build() {
            return new EventData(id, unitId, type, name, attributes, createdAt);
        }
    }
}
