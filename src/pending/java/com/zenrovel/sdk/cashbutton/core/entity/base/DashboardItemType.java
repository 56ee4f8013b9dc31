package com.zenrovel.sdk.cashbutton.core.entity.base;

import x.s.b.m;
import x.x.i;

/**
 * Dashboard item kinds; value holds the Korean display label.
 */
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

    public static final DashboardItemType.Companion Companion = new DashboardItemType.Companion((m) null);

    public static final class Companion {
        public final DashboardItemType from(String value) {
            // Matches the server keys purchase, pick, offerwall, banking and invite, ignoring
            // case; anything else becomes OFFERWALL, and the DEFAULT_* items other than
            // DEFAULT_FRIEND_INVITE are never returned here.
            return i.c(value, "purchase", true) ? DashboardItemType.PURCHASE : (i.c(value, "pick", true) ? DashboardItemType.PICK : (i.c(value, "offerwall", true) ? DashboardItemType.OFFERWALL : (i.c(value, "banking", true) ? DashboardItemType.BANKING : (i.c(value, "invite", true) ? DashboardItemType.DEFAULT_FRIEND_INVITE : DashboardItemType.OFFERWALL))));
        }

        public Companion() {
        }

        public Companion(m marker) {
            this();
        }
    }
}
