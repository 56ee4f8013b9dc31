/*
 * Maps integer section codes to offerwall section constants. Callers convert a code through
 * Companion.from, which scans the constants and falls back to SECTION_ETC for any code without a
 * match.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OfferwallSectionType {
    SECTION_PARTICIPATE (0),
    SECTION_FIRST       (1),
    SECTION_SECOND      (2),
    SECTION_THIRD       (3),
    SECTION_ETC         (4),
    SECTION_COMPLETED   (99),
    ;

    public final int value;

    OfferwallSectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Overload taking the raw code, not an override of Object.equals; from matches constants
     * through it.
     */
    public boolean equals(int compare) {
        return this.value == compare;
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        /**
         * The marker argument is ignored; this constructor only delegates, and the Companion field
         * is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Codes are not contiguous, so from(5) and from(98) both give SECTION_ETC while from(99)
         * gives SECTION_COMPLETED.
         */
        public final OfferwallSectionType from(int value) {
            OfferwallSectionType rValue = null;
            for (OfferwallSectionType item : OfferwallSectionType.values()) {
                if (item.equals(value)) {
                    rValue = item;
                    break;
                }
            }
            if (rValue == null) {
                rValue = OfferwallSectionType.SECTION_ETC;
            }
            return rValue;
        }
    }
}
