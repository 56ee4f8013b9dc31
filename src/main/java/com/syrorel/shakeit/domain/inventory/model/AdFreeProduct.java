/*
 * Lists the ad-free products by length in days, where each constant's number matches its name,
 * e.g. D15 holds 15; entries run from shortest to longest.
 */
package com.syrorel.shakeit.domain.inventory.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdFreeProduct {
    D1(1),
    D7(7),
    D15(15),
    D30(30);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int days;

    AdFreeProduct(int days) {
        this.days = days;
    }

    public final int getDays() {
        return days;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
