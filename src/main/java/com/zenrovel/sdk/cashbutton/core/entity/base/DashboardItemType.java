/*
 * Dashboard entries, each holding a Korean display label as its value. The lookup does not read
 * those labels; it maps fixed English keys instead.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum DashboardItemType {

    PURCHASE("구매"),
    PICK("뽑기"),
    OFFERWALL("적립"),
    BANKING("계좌이체"),
    DEFAULT_OFFERWALL("캐시적립"),
    DEFAULT_NEWS_PICK("뉴스적립"),
    DEFAULT_CASH("캐시사용"),
    DEFAULT_INVENTORY("보관함"),
    DEFAULT_FRIEND_INVITE("친구초대");

    public final String value;

    DashboardItemType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /** The Companion's from, as Kotlin callers reach it on the enum. */
    public static DashboardItemType from(String value) {
        return Companion.from(value);
    }

    public static final DashboardItemType.Companion Companion = new DashboardItemType.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * The keys purchase, pick, offerwall, banking and invite, compared ignoring case, map to
         * PURCHASE, PICK, OFFERWALL, BANKING and DEFAULT_FRIEND_INVITE. Any other key, null
         * included, gives OFFERWALL, so from("news") is OFFERWALL and the remaining DEFAULT_
         * constants never come out of this method.
         */
        public final DashboardItemType from(String value) {
            return StringsKt.equals(value, "purchase", true) ? DashboardItemType.PURCHASE : (StringsKt.equals(value, "pick", true) ? DashboardItemType.PICK : (StringsKt.equals(value, "offerwall", true) ? DashboardItemType.OFFERWALL : (StringsKt.equals(value, "banking", true) ? DashboardItemType.BANKING : (StringsKt.equals(value, "invite", true) ? DashboardItemType.DEFAULT_FRIEND_INVITE : DashboardItemType.OFFERWALL))));
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
