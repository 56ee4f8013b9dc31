// Stand-in for the IGAW SSP SDK's interstitial listener (com.igaworks.ssp.part.interstitial.listener.IInterstitialEventCallbackListener).
package com.igaworks.ssp.part.interstitial.listener;

import com.igaworks.ssp.SSPErrorCode;

public interface IInterstitialEventCallbackListener {
    void OnInterstitialLoaded();

    void OnInterstitialOpened();

    void OnInterstitialOpenFailed(SSPErrorCode errorCode);

    void OnInterstitialReceiveFailed(SSPErrorCode errorCode);

    void OnInterstitialClosed(int closeMode);
}
