/*
 * Landing targets named by tab route strings, matched ignoring case. Input that matches no route
 * falls back to NONE, whose own route is the empty string.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum AppLandingType {

    NONE(""),
    OFFERWALL("CashButton.Offerwall.Tab"),
    NEWSPICK("CashButton.NewsPick.Tab"),
    ITEMPICK("CashButton.Pick.Tab"),
    INVENTORY("CashButton.Inventory.Tab"),
    NOTICE("CashButton.More.NoticeList");

    public final String value;

    AppLandingType(String value) {
        this.value = value;
    }

    /**
     * Ignores case, so OFFERWALL.equals("cashbutton.offerwall.tab") is true.
     */
    public final boolean equals(String target) {
        return StringsKt.equals(this.getValue(), target, true);
    }

    public final String getValue() {
        return this.value;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static AppLandingType from(String value) {
        return Companion.from(value);
    }

    public static final AppLandingType.Companion Companion = new AppLandingType.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Returns the first constant whose route equals the input ignoring case, else NONE.
         * from("CASHBUTTON.NEWSPICK.TAB") gives NEWSPICK, an empty string matches NONE directly,
         * and null or an unknown route also ends at NONE.
         */
        public final AppLandingType from(String value) {
            AppLandingType result;
            search:
            {
                AppLandingType[] types = AppLandingType.values();

                for (int index = 0; index < types.length; ++index) {
                    AppLandingType suspect = types[index];
                    if (StringsKt.equals(suspect.getValue(), value, true)) {
                        result = suspect;
                        break search;
                    }
                }

                result = null;
            }

            return result == null ? AppLandingType.NONE : result;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
