/*
 * Immutable value for the granted case of a reward status, holding a quantity and a category.
 * asRewardGranted returns the object itself, and equality, hashing and the text form all use both
 * fields.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

import com.syrorel.shakeit.domain.reward.model.RewardCategory;

public final class RewardGrant implements RewardGranted {
    public final int rewardQuantity;
    public final RewardCategory category;

    public RewardGrant(int rewardQuantity, RewardCategory category) {
        this.rewardQuantity = rewardQuantity;
        this.category = category;
    }

    @Override
    public final RewardGranted asRewardGranted() {
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RewardGrant)) {
            return false;
        }
        RewardGrant other = (RewardGrant) o;
        if (rewardQuantity != other.rewardQuantity) {
            return false;
        }
        // Categories are compared by reference, so equal-looking but distinct category objects are
        // not equal.
        return category == other.category;
    }

    @Override
    public final int hashCode() {
        // Quantity times 31 plus the category hash; e.g. quantity 2 contributes 62. A null
        // category makes this throw NullPointerException.
        int result = rewardQuantity * 31;
        return category.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Success(rewardQuantity=" + rewardQuantity + ", category=" + category + ")";
    }
}
