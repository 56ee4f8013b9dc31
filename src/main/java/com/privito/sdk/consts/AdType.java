/*
 * Defines the ad formats the SDK serves. Each constant carries a wire name, which toString
 * returns, plus its own cache lifetime and ad pool size limits. parse matches on the Java constant
 * name, not on the wire name.
 */
package com.privito.sdk.consts;

import android.text.format.DateUtils;

/**
 * This enum represents the possibly available ad formats which will be served
 */
public enum AdType {
    /**
     * Ad will be treated as a banner
     */
    BANNER("STANDARD") {
        @Override
        public long ttlMillis() {
            // 30 × 1000 ms gives 30,000 ms, the shortest lifetime of the four formats.
            return DateUtils.SECOND_IN_MILLIS * 30;
        }

        @Override
        public int adPoolMinCapacity() {
            return 1;
        }

        @Override
        public int adPoolMaxCapacity() {
            return 1;
        }
    },

    /**
     * Ad will be presented as an interstitial
     */
    INTERSTITIAL("FULLSCREEN") {
        @Override
        public long ttlMillis() {
            return DateUtils.MINUTE_IN_MILLIS;
        }

        @Override
        public int adPoolMinCapacity() {
            return 1;
        }

        @Override
        public int adPoolMaxCapacity() {
            return 1;
        }
    },

    /**
     * Ad will be presented as a video
     */
    VIDEO("VIDEO") {
        @Override
        public long ttlMillis() {
            return DateUtils.MINUTE_IN_MILLIS * 10;
        }

        @Override
        public int adPoolMinCapacity() {
            return 1;
        }

        @Override
        public int adPoolMaxCapacity() {
            return 1;
        }
    },

    /**
     * Ad will be presented as an Native
     */
    NATIVE("NATIVE") {
        @Override
        public long ttlMillis() {
            return DateUtils.MINUTE_IN_MILLIS * 30;
        }

        @Override
        public int adPoolMinCapacity() {
            return 1;
        }

        @Override
        public int adPoolMaxCapacity() {
            return 1;
        }
    };

    /**
     * Differs from name() for BANNER ("STANDARD") and INTERSTITIAL ("FULLSCREEN"), so string
     * concatenation and name() give different text for those two.
     */
    final String serializedName;

    AdType(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Case-insensitive match against name(), so "banner" returns BANNER but "STANDARD" returns
     * null. Null or unknown input falls through the loop and returns null.
     */
    public static AdType parse(String name) {
        for (AdType type : AdType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }

        return null;
    }

    public abstract long ttlMillis();

    public abstract int adPoolMinCapacity();

    public abstract int adPoolMaxCapacity();

    /**
     * Returns the wire name, so an AdType placed in a request string is sent as, for example,
     * "FULLSCREEN" rather than "INTERSTITIAL".
     */
    @Override
    public String toString() {
        return serializedName;
    }
}
