/*
 * Fixed set of screen identifiers, each carrying a string value that matches its constant name and
 * is read through getValue. getEntries returns all constants in declaration order through a Kotlin
 * EnumEntries list created once at class load.
 */
package com.syrorel.shakeit.common.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 화면 이름 상수.
 */
public enum ScreenName {
    AlarmList("AlarmList"),
    Diary("Diary"),
    AlarmCreate("AlarmCreate"),
    AlarmEdit("AlarmEdit"),
    MorningCallEdit("MorningCallEdit"),
    DiaryEdit("DiaryEdit"),
    AlarmTalkEnter("AlarmTalkEnter"),
    MyDay("MyDay"),
    SleepList("SleepList"),
    Shop("Shop"),
    Setting("Setting"),
    AlarmToneSelect("AlarmToneSelect"),
    AlarmTalkShop("AlarmTalkShop"),
    MissionShake("MissionShake"),
    MissionBlow("MissionBlow"),
    MissionTouch("MissionTouch"),
    MissionOneTouch("MissionOneTouch"),
    AfterAlarm("AfterAlarm"),
    AfterMorningCall("AfterMorningCall"),
    OverlayAlarm("OverlayAlarm"),
    Bedtime("Bedtime"),
    StepSummary("StepSummary"),
    Step("Step"),
    Sleep("Sleep"),
    DreamInput("DreamInput"),
    DreamLoading("DreamLoading"),
    DreamResult("DreamResult"),
    PayOptionSelect("PayOptionSelect"),
    NotificationSetting("NotificationSetting"),
    DiaryYearMonthPicker("DiaryYearMonthPicker");

    /**
     * Always the same text as the constant's name; for example MissionShake yields "MissionShake".
     */
    private final String value;

    ScreenName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Wraps values() once, so each getEntries call shares this list and does not copy the array
     * again.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
