/*
 * FrameLayout that binds a NativeAd2 and turns taps into ad clicks. Its setters store TextView
 * children and the entire-click mode. setNativeAd then pushes that mode to the ad's loader, wires
 * the call-to-action listener, detaches the loader view from any old parent and attaches a
 * pre-draw hook. dispatchTouchEvent calls performClick when press and release lie within the touch
 * slop, unless the loader has partial clicks enabled, and performClick passes the click to the
 * loader.
 */
package app.ads;

import listeners.CallToActionTouchListener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.datastore.core.n_2;

import com.google.firebase.crashlytics.internal.common.j;

import app.density.StringUtils;

import java.util.Iterator;
import java.util.Timer;

import ad.banner.AdropSdk;
import ad.banner.NativeAdWebView;
import ad.banner.PreDrawRegistry;
import ad.banner.ViewRefreshTask;

public final class NativeAdView2 extends FrameLayout {
    public final n_2 logger;
    /**
     * Scaled system touch slop in pixels; a release closer than this to the press counts as a tap.
     */
    public final int touchSlop;
    public NativeAd2 nativeAd;
    public boolean entireClick;
    public final ViewRefreshTask refreshTask;
    public Timer timer;
    public View bodyView;
    public View callToActionView;
    public float touchDownX;
    public float touchDownY;
    
    public NativeAdView2(Context context) {
        super(context, null);
        this.logger = new n_2(NativeAdView2.class);
        this.refreshTask = new ViewRefreshTask(this, 1);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void setAdvertiser(NativeAd2 ad) {
    }

    /**
     * Wires nothing unless setCallToActionView already stored a view, so that call must come
     * before setNativeAd.
     */
    private void setCallToAction(NativeAd2 ad) {
        View callToActionView = this.callToActionView;
        if (callToActionView != null) {
            callToActionView.setOnTouchListener(new CallToActionTouchListener(this, ad));
        }
    }

    private void setHeadLine(NativeAd2 ad) {
    }

    private void setIcon(NativeAd2 ad) {
    }

    /**
     * Removes the loader's view from any current parent, since a View can have only one parent; a
     * released loader is left alone.
     */
    private void setMedia(NativeAd2 ad) {
        NativeAdWebView nativeAdWebView = ad.loader;
        View mediaView = ad.loader;
        if (nativeAdWebView.isReleased()) {
            return;
        }
        ViewParent parent = mediaView.getParent();
        if (parent != null) {
            ((ViewGroup)parent).removeView(mediaView);
        }
    }

    private void setProfileLogo(NativeAd2 ad) {
    }

    private void setProfileName(NativeAd2 ad) {
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        float translationY;
        Integer action;
        NativeAdWebView nativeAdWebView;
        NativeAd2 ad = this.nativeAd;
        // With partial clicks enabled on the loader, tap detection is skipped and the event only
        // goes through normal dispatch.
        if (ad != null && (nativeAdWebView = ad.loader) != null && nativeAdWebView.isPartialClickEnabled()) {
            return super.dispatchTouchEvent(event);
        }
        if (event != null) {
            action = event.getAction();
        } else {
            action = null;
        }
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; a null event or any other action skips tap
        // detection.
        if (action != null && action == 0) {
            this.touchDownX = event.getX();
            this.touchDownY = event.getY();
        } else if (action != null && action == 1) {
            // With a slop of 8, a press at (10, 10) and a release at (14, 13) are 5 apart, so
            // performClick runs and the event is still dispatched afterwards.
            float translationX = event.getX() - this.touchDownX;
            translationY = event.getY() - this.touchDownY;
            // A release close to the press position counts as a click.
            if (((float)Math.sqrt(translationY * translationY + translationX * translationX)) < this.touchSlop) {
                performClick();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Always returns true. A bound ad's loader gets handleClick on every click, and openLink(null)
     * follows only when the loader has entire click enabled.
     */
    @Override
    public final boolean performClick() {
        super.performClick();
        NativeAd2 ad = this.nativeAd;
        if (ad != null) {
            ad.loader.handleClick();
        }
        NativeAdWebView nativeAdWebView;
        NativeAd2 currentAd = this.nativeAd;
        if (currentAd != null && (nativeAdWebView = currentAd.loader) != null && nativeAdWebView.isEntireClickEnabled()) {
            NativeAd2 clickedAd = this.nativeAd;
            if (clickedAd != null) {
                clickedAd.loader.openLink(null);
            }
        }
        return true;
    }

    /**
     * Each layout request also posts refreshTask to the view's message queue.
     */
    @Override
    public final void requestLayout() {
        super.requestLayout();
        post(this.refreshTask);
    }

    /**
     * Only a TextView is kept; otherwise the view's description goes to logger.d and bodyView is
     * unchanged. setCallToActionView follows the same rule.
     */
    public final void setBodyView(View view) {
        if (view instanceof TextView) {
            this.bodyView = view;
            return;
        }
        String message = view + " cannot be cast to TextView";
        this.logger.d(message);
    }

    public final void setCallToActionView(View view) {
        if (view instanceof TextView) {
            this.callToActionView = view;
            return;
        }
        String message = view + " cannot be cast to Button or TextView";
        this.logger.d(message);
    }

    /**
     * Stores the mode and applies it at once to a bound ad's loader. True also installs a listener
     * that consumes every touch, so this view's onTouchEvent is skipped while dispatchTouchEvent
     * still detects taps.
     */
    public final void setEntireClick(boolean entireClick) {
        this.entireClick = entireClick;
        NativeAdWebView nativeAdWebView = null;
        NativeAd2 ad = this.nativeAd;
        if (ad != null) {
            nativeAdWebView = ad.loader;
        }
        if (nativeAdWebView != null) {
            nativeAdWebView.setEntireClick(entireClick);
        }
        if (entireClick) {
            setOnTouchListener(new ConstantTouchListener(entireClick));
        }
    }

    public final void setMediaView(BaseAdFrameLayout mediaView) {
    }

    /**
     * Returns early for a released loader. The stored entire-click mode reaches the loader before
     * the ad is kept, the part setters run after this.nativeAd is set, and the last call attaches
     * a pre-draw hook built from this view and the ad.
     */
    public final void setNativeAd(NativeAd2 ad) {
        NativeAdWebView nativeAdWebView = ad.loader;
        if (nativeAdWebView.isReleased()) {
            return;
        }
        // Binding continues only while AdViewRegistry.registry is empty; any entry makes it throw
        // the error StringUtils.iterationError builds from the iterator.
        Iterator iterator = AdViewRegistry.registry.iterator();
        if (iterator.hasNext()) {
            throw StringUtils.iterationError(iterator);
        }
        nativeAdWebView.setEntireClick(this.entireClick);
        this.nativeAd = ad;
        setIcon(ad);
        setHeadLine(ad);
        setMedia(ad);
        setAdvertiser(ad);
        setCallToAction(ad);
        setProfileLogo(ad);
        setProfileName(ad);
        ((PreDrawRegistry) AdropSdk.holder.getInstance().preDrawRegistry.getValue()).attach(this, new j(this, 16, ad, false));
    }
}
