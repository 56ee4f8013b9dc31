/*
 * Reward state type; RewardGrant returns itself from asRewardGranted, RewardNone returns null.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

public interface RewardStatus {
    RewardGranted asRewardGranted();
}
