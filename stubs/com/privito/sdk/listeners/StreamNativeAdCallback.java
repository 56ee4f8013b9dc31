// Stand-in for the privito SDK's in-feed ad events (com.privito.sdk.listeners.StreamNativeAdCallback), which the tree lacks.
package com.privito.sdk.listeners;

public interface StreamNativeAdCallback extends NativeAdCallback {
    void onStreamAdLoadFailed();
}
