/*
 * App market identifiers with a lookup from their lowercase names that ignores case. There is no
 * NONE constant, so unrecognized names default to GOOGLEPLAY.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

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

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static AppMarketType from(String value) {
        return Companion.from(value);
    }

    public static final AppMarketType.Companion Companion = new AppMarketType.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Matches ignoring case: from("OneStore") gives ONESTORE, while from("amazon") or
         * from(null) finds nothing and gives GOOGLEPLAY.
         */
        public final AppMarketType from(String value) {
            AppMarketType result;
            search:
            {
                AppMarketType[] types = AppMarketType.values();

                for (int index = 0; index < types.length; ++index) {
                    AppMarketType suspect = types[index];
                    if (StringsKt.equals(suspect.getValue(), value, true)) {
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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
