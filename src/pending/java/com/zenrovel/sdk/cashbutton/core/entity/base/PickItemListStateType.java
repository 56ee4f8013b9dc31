package com.zenrovel.sdk.cashbutton.core.entity.base;

import x.s.b.m;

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
     * This compares the numeric code only and is separate from Object.equals.
     */
    public boolean equals(int compare) {
        return this.value == compare;
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        public Companion(m marker) {
            this();
        }

        /**
         * An unknown or absent state code becomes NONE, so callers never receive null.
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
