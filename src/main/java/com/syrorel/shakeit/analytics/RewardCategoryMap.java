/*
 * Maps each RewardCategory ordinal to a fixed case number from 1 to 4, which logRewardTaken
 * switches on, so its cases do not depend on the enum's declaration order. Each entry is guarded
 * against NoSuchFieldError, which leaves that slot at 0.
 */
package com.syrorel.shakeit.analytics;

import com.syrorel.shakeit.domain.reward.model.RewardCategory;

public abstract class RewardCategoryMap {
    public static final int[] $SwitchMap$com$syrorel$shakeit$domain$reward$model$RewardCategory;

    static {
        // Sized to the enum's constant count; any constant not listed keeps 0 and hits the switch
        // default.
        int[] map = new int[RewardCategory.values().length];
        try {
            map[RewardCategory.BEDTIME_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RewardCategory.STEP_COUNT_5000.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RewardCategory.STEP_COUNT_10000.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RewardCategory.REWARDED_AD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syrorel$shakeit$domain$reward$model$RewardCategory = map;
    }
}
