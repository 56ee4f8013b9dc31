// Stand-in for the BuzzAd SDK's native-ad container view (com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView),
// which the tree does not hold: it holds the bound ad, its media and clickable views, and tells its
// listeners of a click on them.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

import java.util.ArrayList;
import java.util.List;

public class NativeAdView extends FrameLayout {
    public interface OnNativeAdEventListener {
        void onImpressed(NativeAdView view, NativeAd nativeAd);

        void onClicked(NativeAdView view, NativeAd nativeAd);

        void onRewardRequested(NativeAdView view, NativeAd nativeAd);

        void onRewarded(NativeAdView view, NativeAd nativeAd, RewardResult rewardResult);

        void onParticipated(NativeAdView view, NativeAd nativeAd);
    }

    private final List<OnNativeAdEventListener> listeners = new ArrayList<>();
    private NativeAd nativeAd;
    private MediaView mediaView;
    private List<View> clickableViews = new ArrayList<>();

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    public void setClickableViews(List<View> views) {
        this.clickableViews = views;
        for (View view : views) {
            view.setOnClickListener(v -> onSdkAdClicked());
        }
    }

    public void addOnNativeAdEventListener(OnNativeAdEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnNativeAdEventListener(OnNativeAdEventListener listener) {
        listeners.remove(listener);
    }

    /** A click on the ad, made in the view or in an ad network's rendering of it. */
    public void onSdkAdClicked() {
        if (nativeAd == null) {
            return;
        }
        for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
            listener.onClicked(this, nativeAd);
        }
    }
}
