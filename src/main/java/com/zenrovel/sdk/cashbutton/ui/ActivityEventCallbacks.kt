/*
 * Relays lifecycle events of one owner activity to its optional popup ad, mediation banner and
 * bottom tab menu, then to caller-supplied lambdas. Each handler acts only when the reported
 * activity equals ownerActivity, so events from other activities are ignored. Destroy stops both
 * ads and unregisters the receiver before onDestroyed runs.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.os.Bundle

import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.ActivityLifeEventCallbacks
import com.zenrovel.sdk.cashbutton.core.widget.adboard.MediationBannerView
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.BottomTabMenuView
import com.zenrovel.sdk.cashbutton.core.widget.popup.PopupADView

/**
 * Any null view or receiver is skipped; the three lambdas default to no-ops.
 */
internal class ActivityEventCallbacks(
    @JvmField val ownerActivity: Activity,
    @JvmField val popupAdsView: PopupADView?,
    @JvmField val mediationBannerView: MediationBannerView?,
    @JvmField val bottomTabMenuView: BottomTabMenuView?,
    @JvmField val flowReceiver: BroadcastReceiver?,
    @JvmField val onResumed: () -> Unit = {},
    @JvmField val onPaused: () -> Unit = {},
    @JvmField val onDestroyed: () -> Unit = {},
) : ActivityLifeEventCallbacks {

    override fun onActivityDestroyed(activity: Activity) {
        if (ownerActivity == activity) {
            this.popupAdsView?.stopAd()
            this.mediationBannerView?.stopAD()

            if (flowReceiver != null) {
                // unregisterReceiver throws if this receiver is not registered, for example after
                // an earlier removal; catching it still lets onDestroyed run.
                try {
                    ownerActivity.unregisterReceiver(flowReceiver)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            onDestroyed()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (ownerActivity == activity) {
            this.popupAdsView?.onPause()
            this.mediationBannerView?.onPause()
            onPaused()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (ownerActivity == activity) {
            this.popupAdsView?.onResume()
            // Only resume touches the tab menu; pause and destroy leave it alone.
            this.bottomTabMenuView?.bindTabOnMark()
            this.mediationBannerView?.onResume()
            onResumed()
        }
    }

    // Create, save-state, start and stop events need no work here.
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
}
