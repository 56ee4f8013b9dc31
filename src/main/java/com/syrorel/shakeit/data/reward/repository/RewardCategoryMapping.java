/*
 * Builds a lookup table from RewardCategory ordinals to the case numbers 1 to 4 that switch
 * statements over reward categories branch on.
 */
package com.syrorel.shakeit.data.reward.repository;

import com.syrorel.shakeit.domain.reward.model.RewardCategory;

public abstract class RewardCategoryMapping {
    public static final int[] $SwitchMap$com$syrorel$shakeit$domain$reward$model$RewardCategory;

    // Maps each RewardCategory ordinal to its switch case index.
    static {
        // The array is sized from the enum at run time. A category not listed below keeps 0, which
        // matches none of the numbered cases.
        int[] mapping = new int[RewardCategory.values().length];
        // Each assignment is guarded so that a constant missing from the enum at run time only
        // leaves its slot at 0 and does not break class initialisation.
        try {
            mapping[RewardCategory.BEDTIME_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RewardCategory.STEP_COUNT_5000.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RewardCategory.STEP_COUNT_10000.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RewardCategory.REWARDED_AD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$syrorel$shakeit$domain$reward$model$RewardCategory = mapping;
    }
}
