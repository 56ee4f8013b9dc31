/*
 * Reward state for a granted reward, holding its quantity and category. It is its own success form
 * and compares by both fields.
 */
package com.syrorel.shakeit.v8.feature.myday;

import com.syrorel.shakeit.domain.reward.model.RewardCategory;

public final class RewardSuccess implements RewardSuccessState {
    public final int rewardQuantity;
    public final RewardCategory category;

    public RewardSuccess(int rewardQuantity, RewardCategory category) {
        this.rewardQuantity = rewardQuantity;
        this.category = category;
    }

    @Override
    public final RewardSuccessState asSuccess() {
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RewardSuccess)) return false;
        RewardSuccess success = (RewardSuccess) other;
        return this.rewardQuantity == success.rewardQuantity && this.category == success.category;
    }

    @Override
    public final int hashCode() {
        // The hash is the category hash plus 31 times the quantity, so quantity 2 adds 62. The
        // category must be non-null, or hashCode throws NullPointerException.
        return this.category.hashCode() + (this.rewardQuantity * 31);
    }

    @Override
    public final String toString() {
        return "Success(rewardQuantity=" + this.rewardQuantity + ", category=" + this.category + ")";
    }
}
