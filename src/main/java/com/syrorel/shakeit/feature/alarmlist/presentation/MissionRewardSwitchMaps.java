/*
 * Holds two lookup tables, filled once when the class is first used, that map enum ordinals to
 * fixed case numbers. Mission maps Random, Shake, Blow, Touch and OneTouch to 1 through 5, and
 * RewardCategory maps BEDTIME_MODE, STEP_COUNT_5000, STEP_COUNT_10000 and REWARDED_AD to 1 through
 * 4. A switch that indexes a table by ordinal gets the same case number whatever order the enum
 * constants are declared in.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

import com.syrorel.shakeit.domain.alarm.model.Mission;
import com.syrorel.shakeit.domain.reward.model.RewardCategory;

public abstract class MissionRewardSwitchMaps {
    /**
     * Indexed by Mission.ordinal(); for example, if Shake had ordinal 3, slot 3 would hold 2.
     */
    public static final int[] $SwitchMap$com$syrorel$shakeit$domain$alarm$model$Mission;
    public static final int[] $SwitchMap$com$syrorel$shakeit$domain$reward$model$RewardCategory;

    static {
        // The array is sized to the full constant count, so a constant that is not listed below
        // has a slot holding 0 rather than falling outside the array.
        int[] missionOrdinals = new int[Mission.values().length];
        try {
            // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only
            // that slot at 0.
            missionOrdinals[Mission.Random.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            missionOrdinals[Mission.Shake.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            missionOrdinals[Mission.Blow.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            missionOrdinals[Mission.Touch.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            missionOrdinals[Mission.OneTouch.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syrorel$shakeit$domain$alarm$model$Mission = missionOrdinals;
        // Built in the same way as the Mission table, indexed by RewardCategory.ordinal().
        int[] categoryOrdinals = new int[RewardCategory.values().length];
        try {
            categoryOrdinals[RewardCategory.BEDTIME_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[RewardCategory.STEP_COUNT_5000.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[RewardCategory.STEP_COUNT_10000.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[RewardCategory.REWARDED_AD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syrorel$shakeit$domain$reward$model$RewardCategory = categoryOrdinals;
    }
}
