/*
 * Bridges one reward video ad to Cocos2d-x native code through static methods that share
 * rewardVideoAd. createInstance replaces the instance on each call, and setPlacementId applies
 * only once an instance exists. loadAd and showAd post their work to the UI thread of
 * IgawSSPCocos2dx.currentActivity. setInterstitialEventCallbackListener attaches the reward video
 * listener, which forwards each SDK event to a native method.
 */
package com.igaworks.ssp.plugin.cocos2dx;

import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.video.IgawRewardVideoAd;
import com.igaworks.ssp.part.video.listener.IRewardVideoAdEventCallbackListener;

public class IgawSSPCocos2dxRewardVideo {
	public static IgawRewardVideoAd rewardVideoAd;
	
	public static void createInstance(){
		rewardVideoAd = new IgawRewardVideoAd(IgawSSPCocos2dx.currentActivity);
	}
	
	public static void setPlacementId(String placementId){
		if(rewardVideoAd != null){
			rewardVideoAd.setPlacementId(placementId);
		}
	} 
	
	public static synchronized void loadAd() {
		// Any exception while posting is swallowed, such as the one raised when currentActivity is
		// null, so a failed load request produces no signal from this method.
		try {
			(IgawSSPCocos2dx.currentActivity).runOnUiThread(new Runnable() {
				public Runnable start() {
					return this;
				}

				@Override
				public void run() {
					if(rewardVideoAd != null){
						rewardVideoAd.loadAd();
					}
				}
			}.start());
		} catch (Exception e) {
		}
	}
	
	public synchronized static void showAd() {
		try {
			(IgawSSPCocos2dx.currentActivity).runOnUiThread(new Runnable() {
				public Runnable start() {
					return this;
				}

				@Override
				public void run() {
					// The null check runs on the UI thread when the task executes, so the instance
					// shown is whichever one is current at that moment.
					if(rewardVideoAd != null){
						rewardVideoAd.showAd();
					}
				}
			}.start());
		} catch (Exception e) {
		}
	}
	
	public static void setInterstitialEventCallbackListener(){
		if(rewardVideoAd != null){
			// The listener forwards the load, open, close and failure events without change, and
			// reduces a load failure's SSPErrorCode to its code and message.
			rewardVideoAd.setRewardVideoAdEventCallbackListener(new IRewardVideoAdEventCallbackListener(){

				@Override
				public void OnRewardVideoAdLoaded() {
					IgawSSPCocos2dxRewardVideo.OnRewardVideoAdLoaded();
				}

				@Override
				public void OnRewardVideoPlayCompleted(int reward, boolean playedCompletely) {
					// The reward value and the flag for whether the video was played to the end
					// pass to native code unchanged.
					IgawSSPCocos2dxRewardVideo.OnRewardVideoPlayCompleted(reward, playedCompletely);
				}

				@Override
				public void OnRewardVideoAdLoadFailed(SSPErrorCode errorCode) {
					IgawSSPCocos2dxRewardVideo.OnRewardVideoAdLoadFailed(errorCode.getErrorCode(), errorCode.getErrorMessage());
				}

				@Override
				public void OnRewardVideoAdOpened() {
					IgawSSPCocos2dxRewardVideo.OnRewardVideoAdOpened();
				}

				@Override
				public void OnRewardVideoAdClosed() {
					IgawSSPCocos2dxRewardVideo.OnRewardVideoAdClosed();
				}

				@Override
				public void OnRewardVideoAdOpenFalied() {
					IgawSSPCocos2dxRewardVideo.OnRewardVideoAdOpenFalied();
				}
				
			});
		}
	}
	
	public static native void OnRewardVideoAdLoaded();
	public static native void OnRewardVideoPlayCompleted(int reward, boolean isPlayedComplete);
	public static native void OnRewardVideoAdClosed();
	public static native void OnRewardVideoAdOpened();
	public static native void OnRewardVideoAdOpenFalied();
	public static native void OnRewardVideoAdLoadFailed(int errorCode, String errorMessage);
}
