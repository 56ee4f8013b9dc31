/*
 * Maps integer notice codes 1 to 3 to popup notice constants. from on the enum forwards to the
 * Companion, which falls back to ONETIME when no constant carries the code.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PopupNoticeType {
    ONETIME (1),
    TODAY   (2),
    NEVER   (3),
    ;

    public final int value;

    PopupNoticeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public boolean equals(int compare) {
        return this.value == compare;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static PopupNoticeType from(int value) {
        return Companion.from(value);
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No constant holds 0, so from(0), or any code outside 1 to 3, gives ONETIME, the same as
         * from(1). The result alone does not show whether the input was 1 or an unknown code.
         */
        public final PopupNoticeType from(int value) {
            PopupNoticeType rValue = null;
            for (PopupNoticeType item : PopupNoticeType.values()) {
                if (item.equals(value)) {
                    rValue = item;
                    break;
                }
            }
            if (rValue == null) {
                rValue = PopupNoticeType.ONETIME;
            }
            return rValue;
        }
    }
}
