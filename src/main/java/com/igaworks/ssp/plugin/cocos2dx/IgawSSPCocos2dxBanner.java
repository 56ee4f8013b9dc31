/*
 * Bridges a single shared banner ad between Cocos2d-x native code and the Java ad SDK through
 * static methods. createInstance must come first, because every setter and UI call does nothing
 * while bannerAd is null. Setters run on the calling thread; loading, lifecycle calls and view
 * creation are posted to the UI thread of IgawSSPCocos2dx.currentActivity. create builds the
 * on-screen container, and setBannerEventCallbackListener forwards load results back to native
 * code through the two native methods.
 */
package com.igaworks.ssp.plugin.cocos2dx;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.igaworks.ssp.AdSize;
import com.igaworks.ssp.BannerAnimType;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.common.util.log.Logger;
import com.igaworks.ssp.part.banner.IgawBannerAd;
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener;

import java.util.HashMap;

public class IgawSSPCocos2dxBanner {
	/**
	 * Shared by every static method in this class; it is assigned only in createInstance and is
	 * never cleared here.
	 */
	public static IgawBannerAd bannerAd;
	/**
	 * Holds the size last chosen by setAdSize or create; create's runnable reads it later on the
	 * UI thread.
	 */
	public static AdSize adSize;
	public static BannerAnimType bannerAnimType;
	
	public static void createInstance(){
		// Repeated calls keep the first instance, so the placement and settings already applied to
		// it stay in place.
		if(bannerAd == null){
			bannerAd = new IgawBannerAd(IgawSSPCocos2dx.currentActivity);
		}
	}
	
	public static void setPlacementId(String placementId){
		if(bannerAd != null){
			bannerAd.setPlacementId(placementId);
		}
	} 
	
	public static void setAdSize(int sizeValue){
		if(bannerAd != null) {
			// Only the exact value of BANNER_300x250 selects that size; any other number falls
			// back to 320x50.
			adSize = ( sizeValue == AdSize.BANNER_300x250.getValue() ) ? AdSize.BANNER_300x250 : AdSize.BANNER_320x50;
			bannerAd.setAdSize(adSize);
			
			if(adSize == AdSize.BANNER_320x50){
				// The width is the size's nominal width in dp converted to pixels, and the height
				// wraps content; for example, 320 dp at a density of 2.0 gives 640 px.
				bannerAd.setLayoutParams(new LinearLayout.LayoutParams(dipToPixels(IgawSSPCocos2dx.currentActivity, 320), LinearLayout.LayoutParams.WRAP_CONTENT));
			}else{
				bannerAd.setLayoutParams(new LinearLayout.LayoutParams(dipToPixels(IgawSSPCocos2dx.currentActivity, 300), LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
	}
	
	public static void setAutoBgColor(boolean isAuto){
		if(bannerAd != null){
			bannerAd.setAutoBgColor(isAuto);
		}
	}
	
	public static void setRefreshTime(int refreshTimeSec){
		if(bannerAd != null){
			bannerAd.setRefreshTime(refreshTimeSec);
		}
	}
	
	public static void setBannerAnimType(int animValue){
		try {
			if(bannerAd != null){
				BannerAnimType animType = null;
				
				// Each enum constant's getValue is compared in turn; an unmatched value becomes
				// NONE rather than an error, and any exception is swallowed silently.
				if(animValue == BannerAnimType.FADE_IN.getValue()){
					animType = BannerAnimType.FADE_IN;
				}else if(animValue == BannerAnimType.SLIDE_LEFT.getValue()){
					animType = BannerAnimType.SLIDE_LEFT;
				}else if(animValue == BannerAnimType.SLIDE_RIGHT.getValue()){
					animType = BannerAnimType.SLIDE_RIGHT;
				}else if(animValue == BannerAnimType.TOP_SLIDE.getValue()){
					animType = BannerAnimType.TOP_SLIDE;
				}else if(animValue == BannerAnimType.BOTTOM_SLIDE.getValue()){
					animType = BannerAnimType.BOTTOM_SLIDE;
				}else if(animValue == BannerAnimType.CIRCLE.getValue()){
					animType = BannerAnimType.CIRCLE;
				}else{
					animType = BannerAnimType.NONE;
				}
				
				// The chosen type is stored in the static field as well as applied to the banner.
				bannerAnimType = animType;
				bannerAd.setBannerAnimType(animType);
			}
		} catch (Exception e) {
			
		}
	}
	
	public static void setMediationIntExtras(final String key, final int value){
		try {
			Logger.debug(Thread.currentThread(), "setMediationIntExtras : " + key + ", value : " + value);
			if(bannerAd != null){
				// A fresh map is built on every call and holds at most the one recognised key
				// passed in; an unrecognised or null key still sends an empty map to
				// setMediationExtras.
				HashMap<String, Object> mediationExtras = new HashMap<String, Object>();
				
				// cauly
				if(key != null && key.contentEquals("CAULY_RELOAD_INTERVAL")){
					mediationExtras.put("CAULY_RELOAD_INTERVAL", value);
				}
				if(key != null && key.contentEquals("CAULY_THREAD_PRIORITY")){
					mediationExtras.put("CAULY_THREAD_PRIORITY", value);
				}
				
				// mezzo
				if(key != null && key.contentEquals("MEZZO_BACKSTRETCH")){
					mediationExtras.put("MEZZO_BACKSTRETCH", value);
				}
				if(key != null && key.contentEquals("MEZZO_LOCATION_TYPE")){
					mediationExtras.put("MEZZO_LOCATION_TYPE", value);
				}
				if(key != null && key.contentEquals("MEZZO_MEDIA_TYPE")){
					mediationExtras.put("MEZZO_MEDIA_TYPE", value);
				}
				
				bannerAd.setMediationExtras(mediationExtras);
			}
		} catch (Exception e) {
			
		}
	}
	
	public static void setMediationBooleanExtras(final String key,final boolean value){
		try {
			Logger.debug(Thread.currentThread(), "setMediationBooleanExtras : " + key + ", value : " + value);
			if(bannerAd != null){
				// Same pattern as the int version: at most one of the three recognised boolean
				// keys can match, and the map goes to setMediationExtras even when it is empty.
				HashMap<String, Object> mediationExtras = new HashMap<String, Object>();
				// cauly
				if(key != null && key.contentEquals("CAULY_DYNAMIC_RELOAD_INTERVAL")){
					mediationExtras.put("CAULY_DYNAMIC_RELOAD_INTERVAL", value);
				}
				// mopub
				if(key != null && key.contentEquals("MOPUB_AUTO_REFRESH_ENABLED")){
					mediationExtras.put("MOPUB_AUTO_REFRESH_ENABLED", value);
				}
				
				// cauly
				if(key != null && key.contentEquals("CAULY_ENABLE_LOCK")){
					mediationExtras.put("CAULY_ENABLE_LOCK", value);
				}
				
				bannerAd.setMediationExtras(mediationExtras);
			}
		} catch (Exception e) {
			
		}
	}
	
	public static void onPause(){
		(IgawSSPCocos2dx.currentActivity).runOnUiThread(new Runnable(){
			public Runnable start(){
				return this;
			}
			
			@Override
			public void run() {
				if(bannerAd != null){
					bannerAd.onPause();
				}
			}
		}.start());
	}
	
	public static void onResume(){
		(IgawSSPCocos2dx.currentActivity).runOnUiThread(new Runnable(){
			public Runnable start(){
				return this;
			}
			
			@Override
			public void run() {
				if(bannerAd != null){
					bannerAd.onResume();
				}
			}
		}.start());
	}
	
	public static void stopAd(){
		(IgawSSPCocos2dx.currentActivity).runOnUiThread(new Runnable(){
			public Runnable start(){
				return this;
			}
			
			@Override
			public void run() {
				if(bannerAd != null){
					bannerAd.stopAd();
				}
			}
		}.start());
	}
	
	public static void create(final int sizeValue, final int gravity) {
		if(bannerAd != null) {
			// The size is set immediately on the calling thread; the view work below is deferred
			// to the UI thread, because Android views must be created and attached there.
			adSize = ( sizeValue == AdSize.BANNER_300x250.getValue() ) ? AdSize.BANNER_300x250 : AdSize.BANNER_320x50;
			bannerAd.setAdSize(adSize);
			(IgawSSPCocos2dx.currentActivity).runOnUiThread(new Runnable() {
				public int gravity;
				
				// start copies the gravity argument into the runnable's own field before posting,
				// so run reads the value given at call time.
				public Runnable start(final int gravity) {
					this.gravity = gravity;
					return this;
				}

				@Override
				public void run() {
					LinearLayout linearLayout = new LinearLayout(IgawSSPCocos2dx.currentActivity);

					linearLayout.setOrientation(LinearLayout.VERTICAL);

					// A gravity of 0 pins the banner to the top centre; every other value puts it
					// at the bottom centre.
					if (this.gravity == 0) {
						linearLayout.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.TOP);
					} else {
						linearLayout.setGravity(Gravity.CENTER_HORIZONTAL
								| Gravity.BOTTOM);
					}

					// The full-screen vertical layout is added on top of the existing content
					// rather than replacing it, so the game view stays beneath the banner.
					IgawSSPCocos2dx.currentActivity.addContentView(linearLayout,  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					if(adSize == AdSize.BANNER_320x50){
						bannerAd.setLayoutParams(new LinearLayout.LayoutParams(dpToPixels(IgawSSPCocos2dx.currentActivity, 320), LinearLayout.LayoutParams.WRAP_CONTENT));
					}else{
						bannerAd.setLayoutParams(new LinearLayout.LayoutParams(dpToPixels(IgawSSPCocos2dx.currentActivity, 300), LinearLayout.LayoutParams.WRAP_CONTENT));
					}

					// The banner is attached only after its layout params are set to the pixel
					// width for the chosen size.
					linearLayout.addView(bannerAd);
					
				}
			}.start(gravity));
		}
	}
	/**
	 * Returns the same result as dipToPixels, which it calls.
	 */
	public static int dpToPixels(Context context, int dp) {
		return dipToPixels(context, dp);
	}
	public static int dipToPixels(Context context, int dip) {
		// The cast truncates the float from applyDimension, so fractional results round down; for
		// example, 300 dp at density 1.5 gives exactly 450 px, while 1.33 gives 399 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				context.getResources().getDisplayMetrics());
	}

	public static void loadAd() {
		(IgawSSPCocos2dx.currentActivity).runOnUiThread(new Runnable() {
			public Runnable start() {
				return this;
			}

			@Override
			public void run() {
				if (bannerAd != null) {
					bannerAd.loadAd();
				}
			}
		}.start());
	}
	
	public static void setBannerEventCallbackListener(){
		if(bannerAd != null){
			// The listener turns each SDK callback into a call on the matching native method,
			// flattening an SSPErrorCode into its numeric code and its message.
			bannerAd.setBannerEventCallbackListener(new IBannerEventCallbackListener(){

				@Override
				public void OnBannerAdReceiveSuccess() {
					IgawSSPCocos2dxBanner.OnBannerAdReceiveSuccess();
				}

				@Override
				public void OnBannerAdReceiveFailed(SSPErrorCode errorCode) {
					IgawSSPCocos2dxBanner.OnBannerAdReceiveFailed(errorCode.getErrorCode(), errorCode.getErrorMessage());
				}
				
			});
		}
	}
	
	/**
	 * These have no Java body and must be linked through JNI before a callback arrives, or the
	 * call throws UnsatisfiedLinkError.
	 */
	public static native void OnBannerAdReceiveSuccess();
	public static native void OnBannerAdReceiveFailed(int errorCode, String errorMsg);
}
