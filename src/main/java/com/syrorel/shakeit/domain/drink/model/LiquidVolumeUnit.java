/*
 * Lists three volume units, each carrying the lowercase code of its name, e.g. USFLOZ holds
 * "usfloz"; getEntries returns them in declaration order.
 */
package com.syrorel.shakeit.domain.drink.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LiquidVolumeUnit {
    ML("ml"),
    USFLOZ("usfloz"),
    UKFLOZ("ukfloz");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    LiquidVolumeUnit(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
