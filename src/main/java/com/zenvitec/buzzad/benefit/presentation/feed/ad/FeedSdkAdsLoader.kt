/*
 * Loads third-party SDK ads for feed items and caches each ad's renderer in a process-wide
 * instance, storing null when a load fails. loadAds collects the ads with SDK creatives along with
 * their list positions and skips those already attempted. It starts the remaining loads with a
 * five-second timeout and reports per-item changes, completion or no-fill through
 * SdkLoadEventListener. loadingState turns away new calls until the last pending load of a batch
 * ends. clear empties the cache and the loaded flag so that a later call tries every ad again.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class FeedSdkAdsLoader private constructor() {

    private val loadingState = BehaviorSubject.create<Boolean>()

    /**
     * Tasks are posted to the main looper, so timeout errors are delivered on the main thread.
     */
    private val mainThreadScheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    /**
     * A key holding null means a load was attempted and failed; a missing key means no attempt
     * yet. hasAdLoadAttempted relies on that difference.
     */
    private val renderers = HashMap<NativeAd, SdkRenderer?>()

    /**
     * The value is null until the first result after clear, true once any load succeeds, and false
     * after a batch ends with no success so far.
     */
    private var sdkAdsLoaded: Boolean? = null

    interface SdkLoadEventListener {
        fun onComplete()
        fun onNotifyItemChanged(index: Int)
        fun onSdkAdsNoFill()
    }

    fun clear() {
        renderers.clear()
        sdkAdsLoaded = null
    }

    fun getSdkRenderer(ad: NativeAd): SdkRenderer? {
        return renderers[ad]
    }

    fun hasAdLoadAttempted(ad: NativeAd): Boolean {
        return renderers.containsKey(ad)
    }

    fun loadAds(context: Context, dataList: List<FeedListItem>, listener: SdkLoadEventListener) {
        // A call made while a batch is in flight returns without notifying its listener.
        if (loadingState.value == true) {
            return
        }
        loadingState.onNext(true)
        // Keyed by ad, so an ad appearing at two positions keeps only its last index.
        val ads : MutableMap<NativeAd, Int>  = mutableMapOf()
        for (i in dataList.indices) {
            val item = dataList[i]
            if (item.nativeAd != null && item.nativeAd.ad.creative is CreativeSdk) {
                ads[item.nativeAd] = i
            }
        }

        // Counts only SDK ads without a cached result, matching those loaded below.
        val pendingCount = AtomicInteger(ads.keys.count { !renderers.containsKey(it) })
        // When every SDK ad already has a cached result, the batch ends at once with onComplete.
        if (pendingCount.get() <= 0) {
            loadingState.onNext(false)
            listener.onComplete()
            return
        }

        ads.forEach { (ad, index) ->
            if (!renderers.containsKey(ad)) {
                val creative = ad.ad.creative as CreativeSdk
                creative.loadSdkAd(context)
                        .timeout(5000, TimeUnit.MILLISECONDS, mainThreadScheduler)
                        .subscribe(
                                {
                                    sdkAdsLoaded = true
                                    renderers[ad] = it
                                    listener.onNotifyItemChanged(index)
                                    // Each result decrements the counter, and only the callback
                                    // that reaches zero ends the batch. With three pending loads,
                                    // the count goes 2, 1, 0, and only the third result triggers
                                    // the completion call.
                                    if (pendingCount.addAndGet(-1) <= 0) {
                                        loadingState.onNext(false)
                                        listener.onComplete()
                                    }
                                },
                                {
                                    // A null entry marks the failed attempt, so later calls skip
                                    // this ad until clear.
                                    renderers[ad] = null
                                    if (pendingCount.addAndGet(-1) <= 0) {
                                        loadingState.onNext(false)
                                        // No-fill is reported only if no load has succeeded since
                                        // the last clear; otherwise the batch ends with a plain
                                        // completion.
                                        if (sdkAdsLoaded != true) {
                                            sdkAdsLoaded = false
                                            listener.onSdkAdsNoFill()
                                        } else {
                                            listener.onComplete()
                                        }
                                    }
                                }
                        )
                if (pendingCount.get() <= 0) listener.onComplete()
            }
        }
    }

    companion object {
        /**
         * Created on the first getInstance call and shared by all later callers.
         */
        private var instance: FeedSdkAdsLoader? = null

        @JvmStatic
        fun getInstance(): FeedSdkAdsLoader {
            if (instance == null) {
                instance = FeedSdkAdsLoader()
            }
            return instance!!
        }
    }
}
