/*
 * Numeric accumulate type codes NONE 0, TYPE1 1 and TYPE2 2, with a lookup that maps any unknown
 * code to NONE instead of null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AccumulateType {
    NONE(0),
    TYPE1(1),
    TYPE2(2);

    public final int value;

    AccumulateType(int value) {
        this.value = value;
    }

    /**
     * Overload on an int code rather than an override of Object.equals, so TYPE1.equals(1) is
     * true.
     */
    public final boolean equals(int target) {
        return this.getValue() == target;
    }

    public final int getValue() {
        return this.value;
    }

    public static final AccumulateType.Companion Companion = new AccumulateType.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Scans values() in declaration order and returns the first constant whose code matches;
         * from(2) gives TYPE2, while from(7) finds nothing and gives NONE.
         */
        public final AccumulateType from(int value) {
            AccumulateType result;
            search:
            {
                AccumulateType[] types = AccumulateType.values();

                for (int index = 0; index < types.length; ++index) {
                    AccumulateType suspect = types[index];
                    if (suspect.getValue() == value) {
                        result = suspect;
                        break search;
                    }
                }

                result = null;
            }

            return result == null ? AccumulateType.NONE : result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
