// Stand-in for Kakao AdFit's native ads SDK (com.kakao.adfit.ads.na), not served on Maven Central; an ad network, not rebuilt:
// a loaded ad's binder (none is ever loaded here); it keeps the layout it is bound to.
package com.kakao.adfit.ads.na;

import android.view.View;

public final class AdFitNativeAdBinder {
    public interface OnAdClickListener {
        void onAdClicked(View view);
    }

    private AdFitNativeAdLayout layout;
    private OnAdClickListener onAdClickListener;

    public void bind(AdFitNativeAdLayout layout) {
        this.layout = layout;
    }

    public void unbind() {
        layout = null;
    }

    public void setOnAdClickListener(OnAdClickListener listener) {
        onAdClickListener = listener;
    }
}
