/*
 * Six consent categories. ConsentSnapshot keys its status map by them, and getEntries lists them
 * in declaration order.
 */
package com.syrorel.shakeit.core.consent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** 동의 카테고리. */
public enum ConsentCategory {
    AD_REQUEST,
    AD_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION,
    ANALYTICS,
    CRASH_REPORTING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
