/*
 * Inventory item statuses with codes 0 to 4 in order, NONE through EXPIRED; an unknown code maps
 * to NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum InventoryItemStatusType {
    NONE(0),
    UNCHECKED(1),
    CHECKED(2),
    USED(3),
    EXPIRED(4);

    public final int value;

    private InventoryItemStatusType(int value) {
        this.value = value;
    }

    /**
     * Int overload rather than an override of Object.equals, so USED.equals(3) is true.
     */
    public final boolean equals(int target) {
        return this.getValue() == target;
    }

    public final int getValue() {
        return this.value;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static InventoryItemStatusType from(int value) {
        return Companion.from(value);
    }

    public static final InventoryItemStatusType.Companion Companion = new InventoryItemStatusType.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Linear search over values() for the matching code; from(3) gives USED, while from(5)
         * finds nothing and returns NONE instead of null.
         */
        public final InventoryItemStatusType from(int value) {
            InventoryItemStatusType result;
            search:
            {
                InventoryItemStatusType[] types = InventoryItemStatusType.values();

                for (int index = 0; index < types.length; ++index) {
                    InventoryItemStatusType suspect = types[index];
                    if (suspect.getValue() == value) {
                        result = suspect;
                        break search;
                    }
                }

                result = null;
            }

            return result == null ? InventoryItemStatusType.NONE : result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
