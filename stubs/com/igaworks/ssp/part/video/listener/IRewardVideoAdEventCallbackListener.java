// Stand-in for the IGAW SSP SDK's reward video listener (com.igaworks.ssp.part.video.listener.IRewardVideoAdEventCallbackListener).
package com.igaworks.ssp.part.video.listener;

import com.igaworks.ssp.SSPErrorCode;

public interface IRewardVideoAdEventCallbackListener {
    void OnRewardVideoAdLoaded();

    void OnRewardVideoPlayCompleted(int reward, boolean playedCompletely);

    void OnRewardVideoAdLoadFailed(SSPErrorCode errorCode);

    void OnRewardVideoAdOpened();

    void OnRewardVideoAdClosed();

    void OnRewardVideoAdOpenFalied();
}
