/*
 * Maps integer window style codes to NORMAL or POPUP. Companion.from does the lookup and treats
 * any code other than 1 as NORMAL.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum WindowStyleType {
    NORMAL  (0),
    POPUP   (1),
    ;

    public final int value;

    WindowStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Overload on the raw int code that the lookup relies on; it does not override Object.equals.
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
         * Scans in declaration order: from(1) gives POPUP, and from(0), from(-1) and from(2) all
         * give NORMAL.
         */
        public final WindowStyleType from(int value) {
            WindowStyleType rValue = null;
            for (WindowStyleType item : WindowStyleType.values()) {
                if (item.equals(value)) {
                    rValue = item;
                    break;
                }
            }
            if (rValue == null) {
                rValue = WindowStyleType.NORMAL;
            }
            return rValue;
        }
    }
}
