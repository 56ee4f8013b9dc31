/*
 * Maps integer state codes 0 to 5 to pick-list state constants. from is reachable on the enum or
 * its Companion; both run the same linear scan and return NONE for any code outside that range.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PickItemListStateType {
    NONE        (0),
    REGISTER    (1),
    TESTING     (2),
    INPROGRESS  (3),
    PENDING     (4),
    CLOSED      (5),
    ;

    public final int value;

    PickItemListStateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Overload on the raw code rather than Object.equals; from matches each constant through it.
     */
    public boolean equals(int compare) {
        return this.value == compare;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static PickItemListStateType from(int value) {
        return Companion.from(value);
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the first constant whose value equals the code. The values are distinct, so at
         * most one matches: from(3) gives INPROGRESS and from(-1) gives NONE.
         */
        public final PickItemListStateType from(int value) {
            PickItemListStateType rValue = null;
            for (PickItemListStateType item : PickItemListStateType.values()) {
                if (item.equals(value)) {
                    rValue = item;
                    break;
                }
            }
            if (rValue == null) {
                rValue = PickItemListStateType.NONE;
            }
            return rValue;
        }
    }
}
