/*
 * Wraps one SSP reward-video ad used as an interstitial. The init block binds the placement and
 * this listener, requestLoad fetches the ad, show plays it, and the SDK's events are passed on as
 * callback calls. isLoaded is true only from a successful load until the ad opens, or until a load
 * or an open fails.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.loader.interstitial

import android.app.Activity
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.video.IgawRewardVideoAd
import com.igaworks.ssp.part.video.listener.IRewardVideoAdEventCallbackListener
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * The video form of the opening interstitial, over the SSP's video ad; its events reach [callback]
 * as the other interstitial loaders report theirs.
 */
internal class InterstitialVideoADLoader(
    private val activity: Activity,
    private val placementID: String,
    private val callback: IInterstitialADCallback
) : IRewardVideoAdEventCallbackListener {
    private val videoAD = IgawRewardVideoAd(activity)

    var isLoaded: Boolean = false
        private set

    init {
        videoAD.setPlacementId(placementID)
        videoAD.setRewardVideoAdEventCallbackListener(this)
    }

    fun requestLoad() {
        videoAD.loadAd()
    }

    /**
     * Calls showAd whatever isLoaded holds.
     */
    fun show() {
        videoAD.showAd()
    }

    override fun OnRewardVideoAdLoaded() {
        isLoaded = true
        callback.onLoaded()
    }

    /**
     * Only logged; neither the reward nor the completion flag reaches callback.
     */
    override fun OnRewardVideoPlayCompleted(reward: Int, playedCompletely: Boolean) {
        LogTracer.i { "$NAME -> OnRewardVideoPlayCompleted -> { completely:$playedCompletely }" }
    }

    override fun OnRewardVideoAdLoadFailed(errorCode: SSPErrorCode?) {
        isLoaded = false
        LogTracer.e { "$NAME -> OnRewardVideoAdLoadFailed -> { pid:$placementID, code:${errorCode?.errorCode} }" }
        callback.ondFailed()
    }

    override fun OnRewardVideoAdOpened() {
        isLoaded = false
        callback.onOpened()
    }

    /**
     * Leaves isLoaded as it is. Opening has already cleared it, so it stays false until a new
     * requestLoad succeeds.
     */
    override fun OnRewardVideoAdClosed() {
        callback.onClosed()
    }

    override fun OnRewardVideoAdOpenFalied() {
        isLoaded = false
        callback.ondFailed()
    }

    companion object {
        const val NAME = "InterstitialVideoADLoader"
    }
}
