// Stand-in for the dorretec/mz banner SDK's banner listener (com.adsdk.android.listener.AdListener), which the tree lacks.
package com.adsdk.android.listener;

import android.view.View;

public interface AdListener {
    void onChargeableBannerType(View adView, boolean isChargeable);

    void onAdClick(View adView);

    void onInterClose(View adView);

    void onFailedToReceive(View adView, int errorCode);
}
