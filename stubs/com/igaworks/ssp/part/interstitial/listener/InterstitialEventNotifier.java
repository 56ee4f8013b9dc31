// Stand-in for the IGAW SSP SDK's interstitial event hub (com.igaworks.ssp.part.interstitial.listener.InterstitialEventNotifier),
// which the tree lacks: it holds the interstitial's listener, which the full-screen ad screens tell of their close.
package com.igaworks.ssp.part.interstitial.listener;

public final class InterstitialEventNotifier {
    private static final InterstitialEventNotifier INSTANCE = new InterstitialEventNotifier();

    private IInterstitialEventCallbackListener listener;

    private InterstitialEventNotifier() {}

    public static InterstitialEventNotifier getInstance() {
        return INSTANCE;
    }

    public IInterstitialEventCallbackListener getListener() {
        return listener;
    }

    public void setListener(IInterstitialEventCallbackListener listener) {
        this.listener = listener;
    }

    public void notifyClosed(int closeMode) {
        if (listener != null) {
            listener.OnInterstitialClosed(closeMode);
        }
    }
}
