/*
 * Maps one-letter gender codes to constants and back to a display label. from, on the enum or its
 * Companion, matches codes ignoring case and returns NONE for anything unrecognised.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum UserGenderType {
    NONE    ("X"),
    MALE    ("M"),
    FEMALE  ("F"),
    ;

    public final String value;

    UserGenderType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Compares this constant's code with the codes of MALE and FEMALE, ignoring case, and returns
     * a fixed label for each. NONE, whose code is "X", gets an empty string.
     */
    public String toNameValue() {
        if (StringsKt.equals(this.value, MALE.value, true)) {
            return "남";
        } else if (StringsKt.equals(this.value, FEMALE.value, true)) {
            return "여";
        } else {
            return "";
        }
    }

    public boolean equals(String compare) {
        return StringsKt.equals(this.value, compare, true);
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static UserGenderType from(String value) {
        return Companion.from(value);
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Lowercase input is accepted, so from("f") gives FEMALE. from("x") gives NONE by a direct
         * match, while from(null) or from("U") gives NONE by the fallback.
         */
        public final UserGenderType from(String value) {
            UserGenderType rValue = null;
            for (UserGenderType item : UserGenderType.values()) {
                if (item.equals(value)) {
                    rValue = item;
                    break;
                }
            }
            if (rValue == null) {
                rValue = UserGenderType.NONE;
            }
            return rValue;
        }
    }
}
