/*
 * Maps integer user state codes to state constants. from, on the enum or its Companion, scans the
 * constants and returns IDLE for any code without a match.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum UserStateType {
    IDLE        (1),
    DORMANCY    (7),
    BLOCKED     (8),
    WITHDRAW    (9),
    ;

    public final int value;

    UserStateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Matches the raw code; this overload, not Object.equals, is what the lookup uses.
     */
    public boolean equals(int compare) {
        return this.value == compare;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static UserStateType from(int value) {
        return Companion.from(value);
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Codes are sparse (1, then 7 to 9), so from(8) gives BLOCKED while from(0) and from(2)
         * through from(6) all fall back to IDLE.
         */
        public final UserStateType from(int value) {
            UserStateType rValue = null;
            for (UserStateType item : UserStateType.values()) {
                if (item.equals(value)) {
                    rValue = item;
                    break;
                }
            }
            if (rValue == null) {
                rValue = UserStateType.IDLE;
            }
            return rValue;
        }
    }
}
