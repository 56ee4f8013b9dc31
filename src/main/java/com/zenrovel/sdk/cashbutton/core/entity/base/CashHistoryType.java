/*
 * Cash history kinds with codes 0, 1, 2 and 4; code 3 has no constant. A lookup of an unknown code
 * yields NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CashHistoryType {
    NONE(0),
    ACCUMULATE(1),
    USE(2),
    CANCEL(4);

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static CashHistoryType from(int value) {
        return Companion.from(value);
    }

    public static final CashHistoryType.Companion Companion = new CashHistoryType.Companion((DefaultConstructorMarker) null);

    public final int value;

    CashHistoryType(int value) {
        this.value = value;
    }

    /**
     * Int overload on the value field, so CANCEL.equals(4) is true.
     */
    public final boolean equals(int target) {
        return value == target;
    }

    public static final class Companion {
        /**
         * Returns the constant whose code matches, else NONE; from(4) gives CANCEL, while from(3)
         * falls through the gap in the codes to NONE.
         */
        public final CashHistoryType from(int value) {
            CashHistoryType result;
            search:
            {
                CashHistoryType[] types = CashHistoryType.values();

                for (int index = 0; index < types.length; ++index) {
                    CashHistoryType suspect = types[index];
                    if (suspect.value == value) {
                        result = suspect;
                        break search;
                    }
                }

                result = null;
            }

            return result == null ? CashHistoryType.NONE : result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
