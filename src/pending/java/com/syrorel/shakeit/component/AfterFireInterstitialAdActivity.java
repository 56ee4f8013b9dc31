/*
 * Shows the after-fire interstitial and then moves on to the result screen. onCreate builds the
 * request from the same config keys as the preload service. It chains observeLoad with a 5-second
 * value and emitTimeout, and passes showAd and onAdError as the two handlers. The close listener
 * set in showAd and the error path both open ResultActivity when result_enable is true, and both
 * finish this activity either way.
 */
package com.syrorel.shakeit.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrorel.shakeit.ad.InterstitialAdRequest;

import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AfterFireInterstitialAdActivity extends BaseActivity {
    private InterstitialAdRequest interstitialAd;
    private io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();

    /**
     * success is carried as EXTRA_SUCCESS for ResultActivity. newTask is needed when the caller's
     * context is not an Activity.
     */
    public static Intent createIntent(Context context, boolean success, boolean newTask) {
        Intent intent = new Intent(context, AfterFireInterstitialAdActivity.class);
        intent.putExtra("EXTRA_SUCCESS", success);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onContentReady() { /*empty*/ }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero for both animations removes the transition, so this screen appears without a
        // visible switch.
        overridePendingTransition(0, 0);
        InterstitialAdRequest afterFireAd = new InterstitialAdRequest(this, "AD_AFTER_FIRE",
                FirebaseRemoteConfig.getInstance().b("ad_facebook_interstital_after_fire_id"),
                FirebaseRemoteConfig.getInstance().b("ad_admob_interstital_after_fire_id"),
                FirebaseRemoteConfig.getInstance().b("ad_avocarrot_interstital_after_fire_id"),
                (int) FirebaseRemoteConfig.getInstance().a("ad_after_fire_priority"));

        disposables.a(InterstitialAdRequest.observeLoad(afterFireAd)
                .a(5L, TimeUnit.SECONDS, observer -> emitTimeout(observer))
                .a(this::showAd, this::onAdError));
    }

    // Fallback source used when the ad does not load in time
    static void emitTimeout(Observer observer) {
        // Only ever signals an error; no value is passed to the observer.
        observer.onError(new TimeoutException());
    }

    private void showAd(InterstitialAdRequest afterFireAd) throws Exception {
        // Kept in the field so onDestroy can destroy the ad that was shown.
        interstitialAd = afterFireAd;
        interstitialAd.show();
        interstitialAd.setOnCloseListener(this::goToResult);
    }

    final void goToResult() {
        if (FirebaseRemoteConfig.getInstance().getBoolean("result_enable")) {
            // A missing extra defaults to true, which counts as success.
            startActivity(ResultActivity.createIntent(
                    this, getIntent().getBooleanExtra("EXTRA_SUCCESS", true), false));
        }
        finish();
    }

    private void onAdError(Throwable throwable) throws Exception {
        // The throwable is ignored, so every failure leads to the same navigation as closing the
        // ad.
        if (FirebaseRemoteConfig.getInstance().getBoolean("result_enable")) {
            startActivity(ResultActivity.createIntent(
                    this, getIntent().getBooleanExtra("EXTRA_SUCCESS", true), false));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when showAd never ran, for example after an error or when the activity is destroyed
        // before loading ends.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        disposables.a();

        super.onDestroy();
    }
}
