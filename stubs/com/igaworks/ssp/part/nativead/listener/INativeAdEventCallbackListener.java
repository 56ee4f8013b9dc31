// Stand-in for the IGAW SSP SDK's native-ad listener (com.igaworks.ssp.part.nativead.listener).
package com.igaworks.ssp.part.nativead.listener;

import com.igaworks.ssp.SSPErrorCode;

public interface INativeAdEventCallbackListener {
    void onNativeAdLoadFailed(SSPErrorCode errorCode);

    void onNativeAdLoadSuccess();

    void onImpression();

    void onClicked();
}
