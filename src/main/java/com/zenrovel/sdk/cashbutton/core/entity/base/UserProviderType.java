/*
 * Maps provider name strings to account provider constants. from, on the enum or its Companion,
 * compares ignoring case and falls back to GUEST when no name matches.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum UserProviderType {
    GUEST       ("guest"),
    RECOVERY    ("recovery"),
    MEMBERSHIP  ("membership"),
    ;

    public final String value;

    UserProviderType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Case-insensitive through StringsKt.equals, so "Membership" matches MEMBERSHIP. It overloads
     * rather than overrides Object.equals.
     */
    public boolean equals(String compare) {
        return StringsKt.equals(this.value, compare, true);
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static UserProviderType from(String value) {
        return Companion.from(value);
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * An unknown or null name gives GUEST, the same result as "guest" itself. For example,
         * from("sns") gives GUEST and from("RECOVERY") gives RECOVERY.
         */
        public final UserProviderType from(String value) {
            UserProviderType rValue = null;
            for (UserProviderType item : UserProviderType.values()) {
                if (item.equals(value)) {
                    rValue = item;
                    break;
                }
            }
            if (rValue == null) {
                rValue = UserProviderType.GUEST;
            }
            return rValue;
        }
    }
}
