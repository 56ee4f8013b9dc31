/*
 * Maps each RewardCategory ordinal to a case number from 1 to 4 so a switch can branch on plain
 * ints; any ordinal not assigned stays 0.
 */
package app.reward;

import com.syrorel.shakeit.domain.reward.model.RewardCategory;

public abstract class RewardCategorySwitchMap {
    public static final int[] $SwitchMap$com$syrorel$shakeit$domain$reward$model$RewardCategory;

    static {
        // The array is sized by the enum length at runtime. Each assignment is wrapped, so a
        // constant missing from RewardCategory leaves its slot at 0 instead of failing class
        // initialization.
        int[] mapping = new int[RewardCategory.values().length];
        try {
            mapping[RewardCategory.BEDTIME_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RewardCategory.STEP_COUNT_5000.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RewardCategory.STEP_COUNT_10000.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RewardCategory.REWARDED_AD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$syrorel$shakeit$domain$reward$model$RewardCategory = mapping;
    }
}
