/*
 * Interstitial ad loader events onLoaded, onOpened, onClosed and ondFailed, without arguments.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.loader.interstitial;

public interface IInterstitialADCallback {
    void onLoaded();

    void onOpened();

    void onClosed();

    void ondFailed();
}
