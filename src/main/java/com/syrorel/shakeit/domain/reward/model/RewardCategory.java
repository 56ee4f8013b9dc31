/*
 * Lists four reward categories; getEntries returns one EnumEntries list built from values() once,
 * when the enum class initializes.
 */
package com.syrorel.shakeit.domain.reward.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RewardCategory {
    BEDTIME_MODE,
    STEP_COUNT_5000,
    STEP_COUNT_10000,
    REWARDED_AD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RewardCategory> getEntries() {
        return $ENTRIES;
    }
}
