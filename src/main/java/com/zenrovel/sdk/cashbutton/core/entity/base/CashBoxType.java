/*
 * Cash box states keyed by int codes, where BOX_NON_INITIALIZED and BOX_READY share code 0, with a
 * lookup that never returns null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CashBoxType {

    BOX_NON_INITIALIZED(0),
    BOX_READY(0),
    BOX_WELCOME(1),
    BOX(2),
    BOX_OPEN_COMPLETE(3);

    public final int value;

    private CashBoxType(int value) {
        this.value = value;
    }

    /**
     * Int overload, so equals(0) is true for both BOX_NON_INITIALIZED and BOX_READY.
     */
    public final boolean equals(int target) {
        return this.getValue() == target;
    }

    public final int getValue() {
        return this.value;
    }

    public static final String NAME = "parcel:cash_box_type";


    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Scans in declaration order, so from(0) always hits BOX_NON_INITIALIZED first; BOX_READY
         * comes back only as the fallback for a code with no match, such as from(9). from(2) gives
         * BOX.
         */
        public final CashBoxType from(int value) {
            CashBoxType found;
            search:
            {
                CashBoxType[] types = CashBoxType.values();

                for (int index = 0; index < types.length; ++index) {
                    CashBoxType suspect = types[index];
                    if (suspect.getValue() == value) {
                        found = suspect;
                        break search;
                    }
                }

                found = null;
            }

            CashBoxType result = found;
            if (found == null) {
                result = CashBoxType.BOX_READY;
            }

            return result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
