/*
 * Value pair of reward quantity and category, the type held in MyDayAdViewModel's trigger slot,
 * with equality over both fields.
 */
package com.syrorel.shakeit.v8.feature.myday;

import com.syrorel.shakeit.domain.reward.model.RewardCategory;

public final class RewardedAdTrigger {

    public final RewardCategory category;
    public final int rewardQuantity;

    /**
     * The constructor takes quantity first, while toString prints category first.
     */
    public RewardedAdTrigger(int rewardQuantity, RewardCategory category) {
        this.category = category;
        this.rewardQuantity = rewardQuantity;
    }

    public final RewardCategory getCategory() {
        return this.category;
    }

    public final int getRewardQuantity() {
        return this.rewardQuantity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RewardedAdTrigger)) return false;
        RewardedAdTrigger trigger = (RewardedAdTrigger) other;
        return this.category == trigger.category &&
               this.rewardQuantity == trigger.rewardQuantity;
    }

    @Override
    public final int hashCode() {
        // Quantity plus 31 times the category hash, so quantity 3 with category hash h gives 31h +
        // 3. A null category throws NullPointerException here.
        return this.rewardQuantity + this.category.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "RewardedAdTrigger(category=" + this.category + ", rewardQuantity=" + this.rewardQuantity + ")";
    }
}
