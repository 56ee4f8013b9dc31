/*
 * Turns a finger release on a native ad's call-to-action view into a recorded click, followed by
 * opening the ad's link.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import app.ads.NativeAd2;
import app.ads.NativeAdView2;

/**
 * Touches on a native ad's call-to-action view: a release counts as a click on the ad and opens its
 * link, as a tap on the whole ad view does.
 */
public final class CallToActionTouchListener implements View.OnTouchListener {
    public final NativeAdView2 adView;
    public final NativeAd2 ad;

    public CallToActionTouchListener(NativeAdView2 adView, NativeAd2 ad) {
        this.adView = adView;
        this.ad = ad;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ad.loader.handleClick();
            ad.loader.openLink(null);
        }
        // Returning true consumes every event, including the down press, so the view's own touch
        // handling and click listeners never run.
        return true;
    }
}
