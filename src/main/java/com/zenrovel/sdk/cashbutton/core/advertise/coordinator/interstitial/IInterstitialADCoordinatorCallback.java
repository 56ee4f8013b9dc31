/*
 * Four interstitial ad coordinator events: loaded, opened, closed and failed.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.interstitial;

public interface IInterstitialADCoordinatorCallback {
    void onLoaded();

    void onOpened();

    void onClosed();

    void ondFailed();
}
