/*
 * Started service that preloads up to three ad placements, a banner, a native ad and an
 * interstitial, each gated by its own Remote Config boolean. onStartCommand builds each enabled
 * wrapper from remote-config IDs and a priority value and calls preload on it. An exception skips
 * the placements after it but is swallowed, and stopSelf still runs. START_NOT_STICKY keeps the
 * system from restarting the service after it is killed.
 */
package com.syrorel.shakeit.frontend.alarmadpreload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.ads.NativeAdView;
import com.taltevia.adkit.adwrapper.BannerAdWrapper;
import com.taltevia.adkit.adwrapper.InterstitialAdWrapper;
import com.taltevia.adkit.adwrapper.NativeAdWrapper;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrorel.shakeit.a.DimensionUtil;

public class AdPreloadService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, AdPreloadService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means no preloading, but the service still stops itself below.
        if (intent != null) {
            try {
                if (FirebaseRemoteConfig.getInstance().getBoolean("ad_fire_enable")) {
                    new BannerAdWrapper(this, "AD_FIRE",
                            FirebaseRemoteConfig.getInstance().getString("ad_facebook_banner_fire_id"),
                            FirebaseRemoteConfig.getInstance().getString("ad_admob_banner_fire_id"),
                            (int) FirebaseRemoteConfig.getInstance().a("ad_fire_priority")).preload();
                }
                if (FirebaseRemoteConfig.getInstance().getBoolean("ad_result_enable")) {
                    // Width is the screen width converted from pixels to dp minus 40, and the
                    // height keeps a 280:250 ratio; a 360 dp screen gives width 320 and height
                    // 320*250/280 = 285 under integer division.
                    int width = (int) DimensionUtil.pxToDp(this, (float) getResources().getDisplayMetrics().widthPixels) - 40;
                    AdSize admobResultAdSize = new AdSize(width, width * 250 / 280);
                    new NativeAdWrapper(this, "AD_RESULT",
                            FirebaseRemoteConfig.getInstance().getString("ad_facebook_native_result_id"),
                            FirebaseRemoteConfig.getInstance().getString("ad_admob_native_result_id"),
                            (int) FirebaseRemoteConfig.getInstance().a("ad_result_priority"), NativeAdView.Type.HEIGHT_300, admobResultAdSize).preload();
                }
                if (FirebaseRemoteConfig.getInstance().getBoolean("ad_after_fire_enable")) {
                    // Uses the same tag and Remote Config keys as AfterFireInterstitialAdActivity,
                    // which builds its own wrapper from these values.
                    new InterstitialAdWrapper(this, "AD_AFTER_FIRE",
                            FirebaseRemoteConfig.getInstance().getString("ad_facebook_interstital_after_fire_id"),
                            FirebaseRemoteConfig.getInstance().getString("ad_admob_interstital_after_fire_id"),
                            (int) FirebaseRemoteConfig.getInstance().a("ad_after_fire_priority")).preload();
                }

            } catch (Exception e) {
            }
        }
        stopSelf();
        return START_NOT_STICKY;
    }
}
