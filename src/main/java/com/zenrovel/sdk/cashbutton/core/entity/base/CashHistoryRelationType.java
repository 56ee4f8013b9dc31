/*
 * History relation codes NONE 0, ACCUMULATE 1 and USE 2, read straight from the value field. The
 * lookup turns any other code into NONE, never null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CashHistoryRelationType {
    NONE(0),
    ACCUMULATE(1),
    USE(2);

    public final int value;

    CashHistoryRelationType(int value) {
        this.value = value;
    }

    /**
     * Int overload comparing the value field, so USE.equals(2) is true; it does not override
     * Object.equals.
     */
    public final boolean equals(int target) {
        return value == target;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static CashHistoryRelationType from(int value) {
        return Companion.from(value);
    }

    public static final CashHistoryRelationType.Companion Companion = new CashHistoryRelationType.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Linear scan over values() that returns the constant with the equal code; from(1) gives
         * ACCUMULATE, and from(-1) gives NONE.
         */
        public final CashHistoryRelationType from(int value) {
            CashHistoryRelationType result;
            search:
            {
                CashHistoryRelationType[] types = CashHistoryRelationType.values();

                for (int index = 0; index < types.length; ++index) {
                    CashHistoryRelationType suspect = types[index];
                    if (suspect.value == value) {
                        result = suspect;
                        break search;
                    }
                }

                result = null;
            }

            return result == null ? CashHistoryRelationType.NONE : result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
