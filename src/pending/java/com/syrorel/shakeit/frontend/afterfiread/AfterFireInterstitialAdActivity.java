/*
 * Shows an interstitial ad configured from Firebase Remote Config, then hands off to the result
 * screen. onCreate builds the wrapper from remote-config IDs and a priority value. It chains the
 * load through calls whose arguments include 5 seconds and a TimeoutException, then subscribes
 * with one handler that stores and shows the ad and another for errors. The ad's close listener
 * and the error handler both open ResultActivity when result_enable is true, and then finish. The
 * returned Disposable is handed to the disposables field, and onDestroy destroys the wrapper if
 * one was stored.
 */
package com.syrorel.shakeit.frontend.afterfiread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevia.adkit.adwrapper.InterstitialAdWrapper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrorel.shakeit.frontend.BaseActivity;
import com.syrorel.shakeit.frontend.alarmresult.ResultActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.a;
import io.reactivex.l;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AfterFireInterstitialAdActivity extends BaseActivity {

    /**
     * Assigned only in the success handler, so it stays null when loading fails or the activity is
     * destroyed first.
     */
    private InterstitialAdWrapper adWrapper;

    private a disposables = new a();

    /**
     * With isOnTop set, the intent gets FLAG_ACTIVITY_NEW_TASK so the activity starts in a new
     * task.
     */
    public static Intent createIntent(Context context, boolean isOnTop) {
        Intent intent = new Intent(context, AfterFireInterstitialAdActivity.class);
        if (isOnTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    protected void onSetup() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations turns off the opening transition, so the ad screen appears
        // without animation.
        overridePendingTransition(0, 0);
        Disposable disposable = InterstitialAdWrapper.load(new InterstitialAdWrapper(this, "AD_AFTER_FIRE",
                FirebaseRemoteConfig.getInstance().getString("ad_facebook_interstital_after_fire_id"),
                FirebaseRemoteConfig.getInstance().getString("ad_admob_interstital_after_fire_id"),
                (int) FirebaseRemoteConfig.getInstance().a("ad_after_fire_priority")))
                .a(5L, TimeUnit.SECONDS, l.a(new TimeoutException()))
                .a(adWrapper -> {
                    // Stored so onDestroy can destroy the ad that was shown.
                    this.adWrapper = adWrapper;
                    this.adWrapper.show();
                    this.adWrapper.setOnCloseListener(() -> {
                        if (FirebaseRemoteConfig.getInstance().getBoolean("result_enable")) {
                            startActivity(ResultActivity.createIntent(this, false));
                        }
                        // finish runs whether or not the result screen opens, so this activity
                        // does not stay behind once the ad is closed.
                        finish();
                    });
                }, throwable -> {
                    if (FirebaseRemoteConfig.getInstance().getBoolean("result_enable")) {
                        startActivity(ResultActivity.createIntent(this, false));
                    }
                    // Failure path mirrors the close path, so an ad that fails to load leads to
                    // the same next screen as one that was shown.
                    finish();
                });
        disposables.a(disposable);
    }

    @Override
    protected void onDestroy() {
        // Null when no ad was loaded before destruction.
        if (adWrapper != null) {
            adWrapper.destroy();
        }
        disposables.a();
        super.onDestroy();
    }

}
