/*
 * Success form of RewardState; RewardSuccess implements it and returns itself from asSuccess.
 */
package com.syrorel.shakeit.v8.feature.myday;

public interface RewardSuccessState extends RewardState {
}
