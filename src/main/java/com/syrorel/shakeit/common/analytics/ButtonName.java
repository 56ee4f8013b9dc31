/*
 * Fixed set of button identifiers, each holding a string equal to its own constant name, which
 * getValue returns. getEntries exposes every constant through a Kotlin EnumEntries list that is
 * built once.
 */
package com.syrorel.shakeit.common.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonName {
    InstagramButton("InstagramButton"),
    ReviewButton("ReviewButton"),
    SleepButton("SleepButton"),
    StepButton("StepButton"),
    DrinkButton("DrinkButton"),
    AlarmTalkButton("AlarmTalkButton"),
    AdRemoveButton("AdRemoveButton"),
    PayAsTicketButton("PayAsTicketButton"),
    PayAsAdButton("PayAsAdButton"),
    ShareButton("ShareButton"),
    SaveButton("SaveButton");

    private final String value;

    ButtonName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once at class initialisation from values(), so entries keep declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
