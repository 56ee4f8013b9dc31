/*
 * Names seven notification channels with no attached data, so only the constant name and its
 * declaration-order ordinal tell them apart.
 */
package com.syrorel.shakeit.domain.notification.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationChannel {
    ALARM,
    NEWS,
    ALARM_FIRE,
    MISSED_ALARM,
    GENERAL,
    STEP,
    DRINK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
