/*
 * Integer codes for kinds of app broadcast data, with a lookup from code to constant. Unknown
 * codes, including 0, resolve to NONE, so from never returns null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AppBroadcastDataType {

    NONE(0),
    CONFIG_ACTIVE(100101),
    CASH_UPDATE(100201),
    COIN_UPDATE(100202),
    TICKET_QUANTITY(100203),
    TICKET_CONDITION(100204),
    PROFILE_UPDATE(100302),
    OFFERWALL_LIST_UPDATE(100401),
    MENU_ON_MARK(100402),
    CASH_BUTTON_DISMISS(100901),
    LOGOUT(100303),
    SIGN_UP(100301),
    LANDING(100902),
    INSPECTION(900101);

    public final int value;

    AppBroadcastDataType(int value) {
        this.value = value;
    }

    /**
     * Overload on the int code rather than an override of Object.equals, so
     * CASH_UPDATE.equals(100201) is true.
     */
    public final boolean equals(int target) {
        return this.getValue() == target;
    }

    public final int getValue() {
        return this.value;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static AppBroadcastDataType from(int value) {
        return Companion.from(value);
    }

    public static final AppBroadcastDataType.Companion Companion = new AppBroadcastDataType.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Linear scan over values() that returns the first constant with an equal code; every code
         * is distinct, so declaration order does not change the result. For example, from(100901)
         * gives CASH_BUTTON_DISMISS and from(42) gives NONE.
         */
        public final AppBroadcastDataType from(int value) {
            AppBroadcastDataType result;
            search:
            {
                AppBroadcastDataType[] types = AppBroadcastDataType.values();

                for (int index = 0; index < types.length; ++index) {
                    AppBroadcastDataType suspect = types[index];
                    if (suspect.getValue() == value) {
                        result = suspect;
                        break search;
                    }
                }

                result = null;
            }

            return result == null ? AppBroadcastDataType.NONE : result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
