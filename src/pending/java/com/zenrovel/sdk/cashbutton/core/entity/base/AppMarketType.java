package com.zenrovel.sdk.cashbutton.core.entity.base;

import x.s.b.m;
import x.x.i;

/**
 * Store identifiers, matched case-insensitively.
 */
public enum AppMarketType {

    GOOGLEPLAY("googleplay"),
    ONESTORE("onestore");

    public final String value;

    AppMarketType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final AppMarketType.Companion Companion = new AppMarketType.Companion((m) null);

    public static final class Companion {
        /**
         * Unknown or unmatched stores default to GOOGLEPLAY.
         */
        public final AppMarketType from(String value) {
            AppMarketType result;
            search:
            {
                AppMarketType[] types = AppMarketType.values();

                for (int index = 0; index < types.length; ++index) {
                    AppMarketType suspect = types[index];
                    if (i.c(suspect.getValue(), value, true)) {
                        result = suspect;
                        break search;
                    }
                }

                result = null;
            }

            return result == null ? AppMarketType.GOOGLEPLAY : result;
        }

        public Companion() {
        }

        public Companion(m marker) {
            this();
        }
    }
}
