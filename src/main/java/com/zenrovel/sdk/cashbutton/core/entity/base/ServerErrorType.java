/*
 * Maps error code strings from the server to error constants. Companion.from compares the input
 * with each constant's string, ignoring case, and returns NONE when nothing matches.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum ServerErrorType {
    NONE                    (""),
    UNAUTHORIZED            ("unauthorized"),
    INVALID_PARAMETER       ("invalidparameter"),
    NOT_EXISTS_USER         ("err_not_exists_user"),
    NOT_SUPPORT_PROVIDER    ("err_not_support_provider"),
    FAIL_INQUIRY_PROVIDER_USER  ("err_fail_inquiry_provider_user"),
    DORMANCY_USER           ("err_dormancy_user"),
    BLOCKED_USER            ("err_blocked_user"),
    WITHDRAW_USER           ("err_withdraw_user"),
    FAIL_LOGIN              ("err_fail_login"),
    ;

    public final String value;

    ServerErrorType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Uses Kotlin's StringsKt.equals with ignoreCase true, so "Unauthorized" matches UNAUTHORIZED.
     * A null argument matches no constant, because every stored value is non-null.
     */
    public boolean equals(String compare) {
        return StringsKt.equals(this.value, compare, true);
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * For example, from("ERR_BLOCKED_USER") gives BLOCKED_USER, while from(null) or
         * from("timeout") finds no match and returns NONE.
         */
        public final ServerErrorType from(String value) {
            ServerErrorType rValue = null;
            for (ServerErrorType item : ServerErrorType.values()) {
                if (item.equals(value)) {
                    rValue = item;
                    break;
                }
            }
            if (rValue == null) {
                rValue = ServerErrorType.NONE;
            }
            return rValue;
        }
    }
}
