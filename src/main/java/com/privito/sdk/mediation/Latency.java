/*
 * Holds two optional durations in milliseconds, client side and CDN, measured with the uptime
 * clock, and writes them to JSON or a Parcel. The Builder records start times and computes elapsed
 * time when measuring stops, or at build if still running. apply merges another Latency, whose
 * non-null fields win. In the Parcel, -1 stands for null.
 */
package com.privito.sdk.mediation;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

public class Latency implements Parcelable {
    private final Long clientMillis;
    private final Long cdnMillis;

    Latency() {
        // The no-argument form starts both durations at 0 rather than null.
        this(0L, 0L);
    }

    Latency(Long clientMillis, Long cdnMillis) {
        this.clientMillis = clientMillis;
        this.cdnMillis = cdnMillis;
    }
    private Latency(Parcel p) {
        clientMillis = readNullableLong(p);
        cdnMillis = readNullableLong(p);
    }

    private static Long readNullableLong(Parcel p) {
        long l = p.readLong();
        // -1 is the parcel marker for null, so a stored duration of -1 comes back as null.
        return l == -1 ? null : l;

    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public JSONObject asJson() throws JSONException {
        final JSONObject obj = new JSONObject();
        // Android's JSONObject.put removes the key when the value is null, so a missing duration
        // is left out of the JSON instead of being written as null.
        obj.put("client", clientMillis);
        obj.put("cdn", cdnMillis);
        return obj;
    }

    /**
     * Example: this (100, null) applied with (null, 40) gives (100, 40). A null config copies
     * this. If both fields end up null, build makes the result null.
     */
    public Latency apply(Latency config) {
        final Builder newBuilder = newBuilder();
        if (config != null) {
            if (config.clientMillis != null) newBuilder.clientMillis = config.clientMillis;
            if (config.cdnMillis != null) newBuilder.cdnMillis = config.cdnMillis;
        }
        return newBuilder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Nulls are written as -1 so that each field always takes one long and the reader can undo
        // it.
        p.writeLong(clientMillis == null? -1 : clientMillis);
        p.writeLong(cdnMillis == null? -1 : cdnMillis);
    }

    /**
     * Raw Creator, so createFromParcel returns Object. CREATOR is still declared as
     * Parcelable.Creator<Latency> through an unchecked assignment.
     */
    private static class LatencyCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newLatencyArray(i);
        }

        public Latency fromParcel(Parcel p) {
            return new Latency(p);
        }

        public Latency[] newLatencyArray(int size) {
            return new Latency[size];
        }
    }

    public static final Parcelable.Creator<Latency> CREATOR = new LatencyCreator();

    public static class Builder {
        private Long clientStart;
        private Long cdnStart;
        private Long clientMillis;
        private Long cdnMillis;
        public Builder() {}

        /**
         * Copies the durations but no start times, so a builder made from an existing Latency has
         * nothing running.
         */
        private Builder(Latency latency) {
            this.clientMillis = latency.clientMillis;
            this.cdnMillis = latency.cdnMillis;
        }

        public Builder startClientMeasure() {
            clientStart = SystemClock.uptimeMillis();
            return this;
        }

        public Builder stopClientMeasure() {
            // Example: started at uptime 1000 and stopped at 1250 gives 250. Stopping without a
            // start sets null, which also clears any earlier value, and the start is cleared
            // either way.
            clientMillis = clientStart == null ? null : SystemClock.uptimeMillis() - clientStart;
            clientStart = null;
            return this;
        }

        public Builder startCdnMeasure() {
            cdnStart = SystemClock.uptimeMillis();
            return this;
        }

        public Builder stopCdnMeasure() {
            cdnMillis = cdnStart == null ? null : SystemClock.uptimeMillis() - cdnStart;
            cdnStart = null;
            return this;
        }

        public Latency build() {
            // A measurement still running at build time counts up to now. This applies only when
            // no stopped value already exists for that field.
            if (clientMillis == null && clientStart != null) {
                clientMillis = SystemClock.uptimeMillis() - clientStart;
            }
            if (cdnMillis == null && cdnStart != null) {
                cdnMillis = SystemClock.uptimeMillis() - cdnStart;
            }
            // Returns null when neither duration exists, so callers of build and apply must handle
            // a null result.
            return clientMillis == null && cdnMillis == null ? null : new Latency(clientMillis, cdnMillis);
        }
    }
}
