/*
 * Reward state whose asSuccess returns the success form, or null as NoRewardState does.
 */
package com.syrorel.shakeit.v8.feature.myday;

public interface RewardState {
    RewardSuccessState asSuccess();
}
