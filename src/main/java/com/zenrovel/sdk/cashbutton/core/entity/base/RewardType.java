/*
 * Maps integer reward codes to reward kinds through Companion.from, which falls back to NONE for
 * any code other than 1 or 2.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RewardType {
    NONE        (0),
    OFFERWALL   (1),
    NEWSPICK    (2),
    ;

    public final int value;

    RewardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Overload on the raw int code, used by from; it does not override Object.equals.
     */
    public boolean equals(int compare) {
        return this.value == compare;
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Linear scan with early exit: from(2) gives NEWSPICK and from(7) gives NONE.
         */
        public final RewardType from(int value) {
            RewardType rValue = null;
            for (RewardType item : RewardType.values()) {
                if (item.equals(value)) {
                    rValue = item;
                    break;
                }
            }
            if (rValue == null) {
                rValue = RewardType.NONE;
            }
            return rValue;
        }
    }
}
