/*
 * Inventory item kinds VOUCHER 1, CASH 2 and SECTION 99, with no NONE constant; an unknown code
 * resolves to VOUCHER.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum InventoryItemType {
    VOUCHER(1),
    CASH(2),
    SECTION(99);

    private InventoryItemType(int value) {
        this.value = value;
    }

    public final int value;

    /**
     * Int overload on the code, so SECTION.equals(99) is true.
     */
    public final boolean equals(int target) {
        return this.getValue() == target;
    }

    public final int getValue() {
        return this.value;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static InventoryItemType from(int value) {
        return Companion.from(value);
    }

    public static final InventoryItemType.Companion Companion = new InventoryItemType.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Returns the constant with a matching code; from(99) gives SECTION, while from(0) or
         * from(3) matches nothing and falls back to VOUCHER.
         */
        public final InventoryItemType from(int value) {
            InventoryItemType result;
            search:
            {
                InventoryItemType[] types = InventoryItemType.values();

                for (int index = 0; index < types.length; ++index) {
                    InventoryItemType suspect = types[index];
                    if (suspect.getValue() == value) {
                        result = suspect;
                        break search;
                    }
                }

                result = null;
            }

            return result == null ? InventoryItemType.VOUCHER : result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
