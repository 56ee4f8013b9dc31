/*
 * TimerTask whose kind selects one of three delayed actions, run on the Timer's background thread.
 * Kind 0 marks a splash activity as loaded, sends one impression for its loader and reports
 * TrackingEvent.AD_IMPR through reportClose. Kind 1 sends a native ad's impression at most once,
 * then cancels the view's impression timer and posts a refresh to the view. Any other kind marks a
 * LoadingState as finished and invokes a callback. run casts target and payload by kind, so the
 * constructor arguments must match it.
 */
package ad.banner;

import io.adrop.ads.CallbackIfNotReadyLambda;
import io.adrop.ads.ImpressionEventLambda;
import io.adrop.ads.ImpressionSender;
import io.adrop.ads.TrackingEvent;
import io.adrop.ads.splash.AdropSplashAdActivity;
import app.ads.NativeAd2;
import app.ads.NativeAdView2;
import ad.AdCreative;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

public final class DelayedTask extends TimerTask {
    public final int kind;
    public final Object target;
    public final Object payload;


    /**
     * Kind 0 needs the activity as target and the unit id string as payload; other kinds need a
     * LoadingState and a CallbackIfNotReadyLambda. A mismatch fails with ClassCastException in
     * run.
     */
    public DelayedTask(int kind, Serializable serializable, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.payload = serializable;
    }


    /**
     * Fixes kind 1; note that the ad becomes target and the view becomes payload.
     */
    public DelayedTask(NativeAdView2 nativeAdView, NativeAd2 nativeAd) {
        this.kind = 1;
        this.target = nativeAd;
        this.payload = nativeAdView;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdropSplashAdActivity activity = (AdropSplashAdActivity) this.target;
                // The loaded flag makes a repeated run a no-op, and a finishing or destroyed
                // activity is left alone.
                if (activity.isFinishing() || activity.isDestroyed() || activity.loaded) {
                    return;
                }
                activity.loaded = true;

                LoadingState loadingState = activity.adLoader;
                if (loadingState != null) {
                    String adUnitId = (String) this.payload;
                    // The requested flag limits each loader to one launched impression event.
                    if (!loadingState.requested) {
                        loadingState.requested = true;
                        AdropSdk sdk = AdropSdk.holder.getInstance();
                        sdk.getScheduler().launch(new ImpressionEventLambda(sdk, adUnitId, loadingState, null));
                    }
                }
                // The close report runs even when adLoader is null.
                AdropSplashAdActivity.reportClose(activity, TrackingEvent.AD_IMPR, null, null, 6);
                return;


            case 1:
                NativeAdView2 adView = (NativeAdView2) this.payload;
                NativeAdController controller = ((NativeAd2) this.target).controller;
                // Setting impressionSent before launching means a repeated run sends nothing; in
                // the skip case the flag is also set, so the impression is never retried.
                if (!controller.impressionSent) {
                    AdCreative creative = controller.creative;
                    if (creative != null) {
                        String creativeId = creative.id;
                        // A missing creative or id leaves the flag unset, so a later run could
                        // still send.
                        if (creativeId != null) {
                            if (controller.shouldSkipImpression()) {
                                controller.impressionSent = true;
                            } else {
                                controller.impressionSent = true;
                                AdropSdk sdkInstance = AdropSdk.holder.getInstance();
                                sdkInstance.getScheduler().launch(new ImpressionSender(sdkInstance, creativeId, controller, null));
                                controller.reportEvent(TrackingEvent.AD_IMPR, null);
                            }
                        }
                    }
                }
                // The timer is cancelled and cleared whether or not an impression went out, so it
                // does not fire again.
                Timer timer = adView.impressionTimer;
                if (timer != null) {
                    timer.cancel();
                }
                adView.impressionTimer = null;
                // Posting hands the invalidate and requestLayout to the view's UI thread, because
                // this code runs on the timer thread.
                adView.post(new ViewRefreshTask(adView, 0));
                return;


            default:
                LoadingState loadingState2 = (LoadingState) this.target;
                // finished is set before the callback, so the callback already sees it as true.
                loadingState2.finished = true;
                ((CallbackIfNotReadyLambda) this.payload).invoke();
        }
    }
}
