/*
 * Immutable value pairing a reward category with a quantity for a rewarded ad. Equality checks the
 * category by reference, then the quantity, and the hash mixes both.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

import com.syrorel.shakeit.domain.reward.model.RewardCategory;

public final class RewardedAdTrigger {

    public final RewardCategory category;
    public final int rewardQuantity;

    /**
     * Arguments come quantity first, then category, the reverse of the field order and of
     * toString.
     */
    public RewardedAdTrigger(int rewardQuantity, RewardCategory category) {
        this.category = category;
        this.rewardQuantity = rewardQuantity;
    }

    public RewardCategory getCategory() {
        return category;
    }

    public int getRewardQuantity() {
        return rewardQuantity;
    }

    @Override
    public String toString() {
        return "RewardedAdTrigger(category=" + category + ", rewardQuantity=" + rewardQuantity + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RewardedAdTrigger)) {
            return false;
        }
        RewardedAdTrigger other = (RewardedAdTrigger) o;
        if (category != other.category) {
            return false;
        }
        return rewardQuantity == other.rewardQuantity;
    }

    @Override
    public final int hashCode() {
        // Category hash times 31 plus quantity; e.g. a category hash of 1 and quantity 3 give 34.
        // The field order is the reverse of RewardGrant's hash, so equal contents hash differently
        // across the two types.
        return category.hashCode() * 31 + rewardQuantity;
    }
}
