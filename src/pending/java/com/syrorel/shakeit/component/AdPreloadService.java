/*
 * Preloads up to three ad placements in a short-lived started service: a fire banner, a result
 * native ad and an after-fire interstitial. Each runs only when its Firebase Remote Config flag is
 * on, and it takes its network IDs and priority from other config keys before preload is called.
 * The service stops itself at the end of every start command and cannot be bound, so start is its
 * only entry point.
 */
package com.syrorel.shakeit.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrorel.shakeit.util.DisplayUtils;
import com.syrorel.shakeit.ad.BannerAdRequest;
import com.syrorel.shakeit.ad.InterstitialAdRequest;
import com.syrorel.shakeit.ad.NativeAdRequest;

public class AdPreloadService extends Service {
    public AdPreloadService() {
    }

    /**
     * Starting a service that is already running delivers another onStartCommand, so each call
     * runs a new round of the flag checks and preloads.
     */
    public static void start(Context context) {
        Intent service = new Intent(context, AdPreloadService.class);
        context.startService(service);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means no client can bind to this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips every preload but still reaches stopSelf below.
        if (intent != null) {
            // One catch covers all three blocks, so an exception in an earlier block skips the
            // later ones instead of crashing the service.
            try {
                // preload fire ad
                if (FirebaseRemoteConfig.getInstance().getBoolean("ad_fire_enable")) {
                    BannerAdRequest adRequest = new BannerAdRequest(this, "AD_FIRE",
                            FirebaseRemoteConfig.getInstance().b("ad_facebook_banner_fire_id"),
                            FirebaseRemoteConfig.getInstance().b("ad_admob_banner_fire_id"),
                            (int) FirebaseRemoteConfig.getInstance().a("ad_fire_priority"));
                    adRequest.preload();
                }
                // preload result ad
                if (FirebaseRemoteConfig.getInstance().getBoolean("ad_result_enable")) {
                    int width = getResources().getDisplayMetrics().widthPixels;
                    // Width is in dp less a 40 dp margin; if pxToDp yields 360, adWidth is 320.
                    int adWidth = (int) DisplayUtils.pxToDp(this, (float) width) - 40;
                    // Keeps a 280:250 shape with integer division: 320 * 250 / 280 = 285.71,
                    // truncated to 285.
                    int adHeight = adWidth * 250 / 280;
                    AdSize admobAdViewSize = new AdSize(adWidth, adHeight);
                    NativeAdRequest adRequest = new NativeAdRequest(this, "AD_RESULT",
                            FirebaseRemoteConfig.getInstance().b("ad_facebook_native_result_id"),
                            FirebaseRemoteConfig.getInstance().b("ad_admob_native_result_id"),
                            (int) FirebaseRemoteConfig.getInstance().a("ad_result_priority"),
                            NativeAdView.Type.HEIGHT_300,
                            admobAdViewSize);
                    adRequest.preload();
                }
                // preload interstitial after fire ad
                if (FirebaseRemoteConfig.getInstance().getBoolean("ad_after_fire_enable")) {
                    InterstitialAdRequest afterFireAd = new InterstitialAdRequest(this, "AD_AFTER_FIRE",
                            FirebaseRemoteConfig.getInstance().b("ad_facebook_interstital_after_fire_id"),
                            FirebaseRemoteConfig.getInstance().b("ad_admob_interstital_after_fire_id"),
                            FirebaseRemoteConfig.getInstance().b("ad_avocarrot_interstital_after_fire_id"),
                            (int) FirebaseRemoteConfig.getInstance().a("ad_after_fire_priority"));
                    afterFireAd.preload();
                }
            } catch (Exception e) {
                // nothing to do here
            }
        }
        // Reached on every path, including a null intent or a swallowed exception;
        // START_NOT_STICKY asks the system not to recreate the service after it is killed.
        stopSelf();
        return START_NOT_STICKY;
    }
}
