/*
 * Operating system codes, 1 for ANDROID and 2 for IOS, with a lookup that treats every unknown
 * code as ANDROID.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AppOSType {
    ANDROID(1),
    IOS(2);

    public final int value;

    AppOSType(int value) {
        this.value = value;
    }

    /**
     * Int overload rather than an override of Object.equals, so IOS.equals(2) is true.
     */
    public final boolean equals(int target) {
        return this.getValue() == target;
    }

    public final int getValue() {
        return this.value;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static AppOSType from(int value) {
        return Companion.from(value);
    }

    public static final AppOSType.Companion Companion = new AppOSType.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * The first constant with a matching code wins; from(2) gives IOS, while from(0) or
         * from(3) matches nothing and gives ANDROID.
         */
        public final AppOSType from(int value) {
            AppOSType result;
            search:
            {
                AppOSType[] types = AppOSType.values();

                for (int index = 0; index < types.length; ++index) {
                    AppOSType suspect = types[index];
                    if (suspect.getValue() == value) {
                        result = suspect;
                        break search;
                    }
                }

                result = null;
            }

            return result == null ? AppOSType.ANDROID : result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
