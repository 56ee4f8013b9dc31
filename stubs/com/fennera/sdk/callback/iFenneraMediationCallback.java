// Stand-in for the fennera ad SDK's mediation listener (com.fennera.sdk.callback.iFenneraMediationCallback), which the tree lacks.
package com.fennera.sdk.callback;

import com.fennera.manager.AdapterObject;

public interface iFenneraMediationCallback {
    void onAdCancel();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(String errorReason);

    void onAdImpression();

    void onAdAdapter(AdapterObject adapterObject);

    void onAppFinish();

    void onLoadedAdData(String result, AdapterObject adapterObject);
}
