/*
 * Maps integer list codes 0 to 3 to list kinds through from, reachable on the enum or its
 * Companion. Any unlisted code gives NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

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

    /**
     * Compares the stored code with a raw int; this overload, not Object.equals, drives the
     * lookup.
     */
    public boolean equals(int compare) {
        return this.value == compare;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static PickItemListType from(int value) {
        return Companion.from(value);
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in declaration order and stops at the first match. from(2) gives
         * FAVORITE, while from(4) finds nothing and falls back to NONE, the same result as
         * from(0).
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
