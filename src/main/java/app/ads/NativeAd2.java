/*
 * Ad object that owns one NativeAdWebView, built in the constructor with this ad as its owner. It
 * also holds the ad unit id, the session tag and an optional listener. NativeAdView2 checks the
 * loader's isReleased before binding or moving it.
 */
package app.ads;

import android.content.Context;

import io.adrop.ads.nativeAd.AdropAdChoicesPosition;
import io.adrop.ads.nativeAd.AdropNativeAdListener;

import ad.banner.AdChoicesCompanion;
import ad.banner.NativeAdWebView;

public final class NativeAd2 implements ads.ReleasableAd {
	public final String adUnitId;
	public final String sessionTag;
	public final NativeAdWebView loader;
	public AdropNativeAdListener adListener;
	
	public NativeAd2(Context context, String adUnitId, String sessionTag) {
		this.adUnitId = adUnitId;
		this.sessionTag = sessionTag;
		this.loader = new NativeAdWebView(context, this);
		AdChoicesCompanion adChoicesCompanion = AdropAdChoicesPosition.Companion;
	}
	
	/**
	 * Clears adListener before destroying the loader, so the ad keeps no listener reference once
	 * it is released.
	 */
	@Override
	public final void release() {
		this.adListener = null;
		this.loader.destroy();
	}
}
