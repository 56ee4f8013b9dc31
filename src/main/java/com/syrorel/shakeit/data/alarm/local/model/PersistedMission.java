/*
 * Enumerates the mission kinds with fixed int values 0 to 4 in declaration order; the int, not the
 * ordinal, is the value exposed for storage.
 */
package com.syrorel.shakeit.data.alarm.local.model;

import mission.PersistedMissionCompanion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PersistedMission {

    Random(0),
    Shake(1),
    Blow(2),
    Touch(3),
    OneTouch(4);

    /**
     * Built once from values(), so the entries list keeps declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final PersistedMissionCompanion Companion = new PersistedMissionCompanion();
    /**
     * Persisted data refers to these numbers, so changing an existing value would remap already
     * stored missions.
     */
    private final int value;

    PersistedMission(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
