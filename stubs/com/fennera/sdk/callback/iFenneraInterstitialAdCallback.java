// Stand-in for the fennera ad SDK's interstitial listener (com.fennera.sdk.callback.iFenneraInterstitialAdCallback), which the tree lacks.
package com.fennera.sdk.callback;

import com.fennera.sdk.Key;

public interface iFenneraInterstitialAdCallback {
    void onLoadedAdInfo(boolean isLoaded, String message);

    void onOpened();

    void onClosed();

    void onClickEvent(Key.INTERSTITIAL_KEYCODE code);
}
