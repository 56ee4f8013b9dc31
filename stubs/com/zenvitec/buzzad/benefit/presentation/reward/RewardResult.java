// Stand-in for the BuzzAd SDK's reward outcome (com.zenvitec.buzzad.benefit.presentation.reward.RewardResult),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.presentation.reward;

public enum RewardResult {
    SUCCESS,
    ALREADY_PARTICIPATED,
    NETWORK_ERROR,
    UNKNOWN_ERROR
}
