/*
 * Declares Ticket as the only reward type; getEntries returns a list built once when the enum
 * class initializes.
 */
package com.syrorel.shakeit.domain.reward.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RewardType {
    Ticket;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RewardType> getEntries() {
        return $ENTRIES;
    }
}
