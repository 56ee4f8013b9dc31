/*
 * Numbers the alarm missions, with Random as 0 and each other kind from 1 to 4.
 */
package com.syrorel.shakeit.domain.alarm.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import mission.MissionCompanion;

public enum Mission {
    Random(0),
    /**
     * Shake 미션.
     */
    Shake(1),
    Blow(2),
    Touch(3),
    OneTouch(4);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final MissionCompanion Companion = new MissionCompanion();

    private final int value;

    Mission(int value) {
        this.value = value;
    }

    /**
     * Each value equals the constant's ordinal today, but reordering the constants would shift
     * ordinal() and not this number.
     */
    public final int getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
