package com.zenrovel.sdk.cashbutton.core.entity.base;

import x.s.b.m;

public enum PickItemListType {
    NONE        (0),
    PICK        (1),
    FAVORITE    (2),
    PURCHASE    (3),
    ;

    public final int value;

    PickItemListType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public boolean equals(int compare) {
        // This is an int overload and does not replace Object.equals.
        return this.value == compare;
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        public Companion(m marker) {
            this();
        }

        /**
         * An unmatched code returns NONE, which is also the explicit 0 entry.
         */
        public final PickItemListType from(int value) {
            PickItemListType rValue = null;
            for (PickItemListType item : PickItemListType.values()) {
                if (item.equals(value)) {
                    rValue = item;
                    break;
                }
            }
            if (rValue == null) {
                rValue = PickItemListType.NONE;
            }
            return rValue;
        }
    }
}
