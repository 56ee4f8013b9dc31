/*
 * Handles native ad load failures for one of two screens, chosen by an integer kind set at
 * construction. Kind 0 expects a DrinkActivity and any other kind a StepActivity. In both cases
 * the error is logged and the screen's view model receives an empty ad holder.
 */
package com.syrorel.shakeit.v7.presentation.drink;

import app.activity.BaseActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.syrorel.shakeit.v7.presentation.step.StepActivity;

import logging.AdErrorLogger;

import com.syrorel.shakeit.v7.presentation.main.NativeAdState;

public final class AdFailureListener extends AdListener {
    public final int kind;
    public final BaseActivity activity;

    public AdFailureListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                {
                    // The base listener runs first, then the failure is logged with the error's
                    // string form.
                    super.onAdFailedToLoad(loadAdError);
                    AdErrorLogger.error("onAdFailedToLoad " + loadAdError);
                    // The cast throws ClassCastException if a kind-0 listener was built around an
                    // activity that is not a DrinkActivity.
                    DrinkActivity drinkActivity = (DrinkActivity) baseActivity;
                    int defaultId = DrinkActivity.DEFAULT_ID;
                    // An empty holder clears the ad slot, and DrinkViewModel.replaceAd also
                    // destroys whatever ad was held before.
                    drinkActivity.getViewModel().replaceAd(new NativeAdState(null));
                    return;
                }
            default:
                {
                    super.onAdFailedToLoad(loadAdError);
                    AdErrorLogger.error("onAdFailedToLoad " + loadAdError);
                    // Any kind other than 0 takes this branch, so the activity must be a
                    // StepActivity or the cast fails.
                    StepActivity stepActivity = (StepActivity) baseActivity;
                    int initialStep = StepActivity.INITIAL_STEP;
                    stepActivity.getViewModel().replaceNativeAd(new NativeAdState(null));
                    return;
                }
        }
    }
}
