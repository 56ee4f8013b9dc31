/*
 * Declares the inventory categories; with only AD_FREE present, getEntries returns a one-element
 * list.
 */
package com.syrorel.shakeit.domain.inventory.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InventoryCategory {
    AD_FREE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
