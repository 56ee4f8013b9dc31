/*
 * Wraps one interstitial ad for Cocos2d-x native code through static methods on a shared
 * InterstitialAd. createInstance replaces the instance on every call, and later setters, loads and
 * shows act on whichever instance is current, doing nothing if there is none. Custom extras arrive
 * as one key and value per call, and colour strings are parsed from hex text before being handed
 * to the SDK. Load and show run on the UI thread of IgawSSPCocos2dx.currentActivity, and SDK
 * events are forwarded to five native callbacks.
 */
package com.igaworks.ssp.plugin.cocos2dx;

import android.view.Gravity;

import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.common.util.log.Logger;
import com.igaworks.ssp.part.interstitial.InterstitialAd;
import com.igaworks.ssp.part.interstitial.listener.IInterstitialEventCallbackListener;

import java.util.HashMap;

public class IgawSSPCocos2dxInterstitial {
	public static InterstitialAd interstitialAd;

	public static void createInstance(){
		// Unlike the banner bridge, each call builds a new instance, which starts without the
		// placement, extras or listener set on the previous one.
		interstitialAd = new InterstitialAd(IgawSSPCocos2dx.currentActivity);
	}
	
	public static void setPlacementId(String placementId){
		if(interstitialAd != null){
			interstitialAd.setPlacementId(placementId);
		}
	} 
	
	/**
	 * Only 0-9 and upper-case A-F are recognised; any other character, including lower-case
	 * letters and '#', maps to 0, so parseHexColor upper-cases its input first.
	 */
	public static byte hexDigitValue(char hexDigit) {
		byte digitValue;

		switch (hexDigit) {
		case '0':
			digitValue = 0x0;
			break;
		case '1':
			digitValue = 0x1;
			break;
		case '2':
			digitValue = 0x2;
			break;
		case '3':
			digitValue = 0x3;
			break;
		case '4':
			digitValue = 0x4;
			break;
		case '5':
			digitValue = 0x5;
			break;
		case '6':
			digitValue = 0x6;
			break;
		case '7':
			digitValue = 0x7;
			break;
		case '8':
			digitValue = 0x8;
			break;
		case '9':
			digitValue = 0x9;
			break;
		case 'A':
			digitValue = 0xA;
			break;
		case 'B':
			digitValue = 0xB;
			break;
		case 'C':
			digitValue = 0xC;
			break;
		case 'D':
			digitValue = 0xD;
			break;
		case 'E':
			digitValue = 0xE;
			break;
		case 'F':
			digitValue = 0xF;
			break;
		default:
			digitValue = 0x0;
			break;
		}

		return digitValue;
	}

	public static int parseHexColor(String hexValue) {
		// A null input throws here; setCustomStringExtras swallows that exception and then sends
		// no extras at all.
		String colorValue = hexValue.toUpperCase();

		int color = 0;

		// Digits are read from the right, and each one is shifted four bits further left; for
		// example, "ff8000" becomes 0xFF8000, and the top byte stays 0 unless eight digits are
		// given. A non-hex character still takes a four-bit slot as 0, so "#FF8000" gives the same
		// value. Past eight digits, Java masks the shift to its low five bits, so the extra digits
		// OR into the low bits again.
		for (int i = 0; i < colorValue.length(); ++i) {
			char currHexChar = colorValue
					.charAt(colorValue.length() - i - 1);
			color |= (hexDigitValue(currHexChar) & 0xF) << (4 * i);
		}

		return color;
	}
	
	public static void setCustomStringExtras(final String key, final String value){
		try {
			Logger.debug(Thread.currentThread(), "setStringCustomExtras : " + key + ", value : " + value);
			if(interstitialAd != null){

				HashMap<String, Object> customExtras = new HashMap<String, Object>();
				// Only one key can match: the colour keys get parsed ints, endingText keeps the
				// raw string, and an unknown key still sends an empty map.
				if(key != null && key.contentEquals("backgroundColor")){
					customExtras.put("backgroundColor", parseHexColor(value));
				}
				if(key != null && key.contentEquals("endingTextColor")){
					customExtras.put("endingTextColor", parseHexColor(value));
				}
				if(key != null && key.contentEquals("endingText")){
					customExtras.put("endingText", value);
				}
				interstitialAd.setCustomExtras(customExtras);
			}
		} catch (Exception e) {
			
		}
	}
	
	public static void setCustomIntExtras(final String key, final int value){
		try {
			Logger.debug(Thread.currentThread(), "setIntCustomExtras : " + key + ", value : " + value);
			if(interstitialAd != null){

				HashMap<String, Object> customExtras = new HashMap<String, Object>();
				if(key != null && key.contentEquals("cancelableTimeMillis")){
					customExtras.put("cancelableTimeMillis", value);
				}
				if(key != null && key.contentEquals("endingTextSize")){
					customExtras.put("endingTextSize", value);
				}
				
				if(key != null && key.contentEquals("endingTextGravity")){
					int gravity;
					// Converts the plain int from native code into an Android Gravity constant: 0
					// maps to LEFT, 1 to CENTER, and any other number to RIGHT.
					if(value == 0){
						gravity = Gravity.LEFT;
					}else if(value == 1){
						gravity = Gravity.CENTER;
					}else{
						gravity = Gravity.RIGHT;
					}
					customExtras.put("endingTextGravity", gravity);
				}
				interstitialAd.setCustomExtras(customExtras);
			}
		} catch (Exception e) {
			
		}
	}
	
	public static void setCustomBooleanExtras(final String key, final boolean value){
		try {
			Logger.debug(Thread.currentThread(), "setBooleanCustomExtras : " + key + ", value : " + value);
			if(interstitialAd != null){
				HashMap<String, Object> customExtras = new HashMap<String, Object>();
				if(key != null && key.contentEquals("hideCloseBtn")){
					customExtras.put("hideCloseBtn", value);
				}
				if(key != null && key.contentEquals("isEndingAd")){
					customExtras.put("isEndingAd", value);
				}
				interstitialAd.setCustomExtras(customExtras);
			}
		} catch (Exception e) {
			
		}
	}

	@Deprecated
	public static void setEndingMessage(String endingMessage){
		if(interstitialAd != null){
			interstitialAd.setEndingMessage(endingMessage);
		}
	}
	
	@Deprecated
	public static void setIsEndingInterstitial(boolean isEndingInterstitial){
		if(interstitialAd != null){
			interstitialAd.setIsEndingInterstitial(isEndingInterstitial);
		}
	}
	
	/**
	 * synchronized guards only the posting of the task; the load itself runs later on the UI
	 * thread, outside this lock.
	 */
	public static synchronized void loadAd() {
		(IgawSSPCocos2dx.currentActivity).runOnUiThread(new Runnable() {
			public Runnable start() {
				return this;
			}

			@Override
			public void run() {
				if(interstitialAd != null){
					interstitialAd.loadAd();
				}
			}
		}.start());
	}
	
	/**
	 * As in loadAd, the lock covers only the post, and the interstitialAd null check happens when
	 * the task runs.
	 */
	public synchronized static void showAd() {
		(IgawSSPCocos2dx.currentActivity).runOnUiThread(new Runnable() {
			public Runnable start() {
				return this;
			}

			@Override
			public void run() {
				if(interstitialAd != null){
					interstitialAd.showAd();
				}
			}
		}.start());
	}
	
	public static void setInterstitialEventCallbackListener(){
		if(interstitialAd != null){
			// Each SDK event passes straight to the native method of the same name; an
			// SSPErrorCode is split into its code and message, and closeMode is forwarded
			// unchanged.
			interstitialAd.setInterstitialEventCallbackListener(new IInterstitialEventCallbackListener(){

				@Override
				public void OnInterstitialLoaded() {
					IgawSSPCocos2dxInterstitial.OnInterstitialLoaded();
				}

				@Override
				public void OnInterstitialOpened() {
					IgawSSPCocos2dxInterstitial.OnInterstitialOpened();
				}

				@Override
				public void OnInterstitialOpenFailed(SSPErrorCode errorCode) {
					IgawSSPCocos2dxInterstitial.OnInterstitialOpenFailed(errorCode.getErrorCode(), errorCode.getErrorMessage());
				}

				@Override
				public void OnInterstitialReceiveFailed(SSPErrorCode errorCode) {
					IgawSSPCocos2dxInterstitial.OnInterstitialReceiveFailed(errorCode.getErrorCode(), errorCode.getErrorMessage());
				}

				@Override
				public void OnInterstitialClosed(int closeMode) {
					IgawSSPCocos2dxInterstitial.OnInterstitialClosed(closeMode);
				}
				
			});
		}
	}
	
	public static native void OnInterstitialLoaded();
	public static native void OnInterstitialOpened();
	public static native void OnInterstitialOpenFailed(int errorCode, String errorMessage);
	public static native void OnInterstitialReceiveFailed(int errorCode, String errorMessage);
	public static native void OnInterstitialClosed(int closeMode);
}
