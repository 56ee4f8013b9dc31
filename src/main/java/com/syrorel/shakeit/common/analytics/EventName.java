/*
 * Three event identifiers, each holding a string identical to its constant name and read through
 * getValue. getEntries returns the cached EnumEntries view of all three.
 */
package com.syrorel.shakeit.common.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 이벤트 이름 상수.
 */
public enum EventName {
    Click("Click"),
    AdImpression("AdImpression"),
    AdClick("AdClick");

    private final String value;

    EventName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
