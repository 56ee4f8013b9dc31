/*
 * Defines the two button styles, NORMAL and BOX, and exposes them as one cached Kotlin EnumEntries
 * list.
 */
package com.syrorel.shakeit.v7.presentation.dialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonType {
    NORMAL,
    BOX;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
