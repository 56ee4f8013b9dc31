/*
 * A WebView that passes MRAID container state to the ad's JavaScript. Each notify method builds
 * one call on the page's mraid object, converting pixel values to density-independent units first.
 * It hands the call to injectJavaScript, which runs it unless the string is empty or the view has
 * been destroyed.
 */
package com.privito.sdk.mraid;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.WebView;

public class MRAIDWebView extends WebView {

    /**
     * Set by destroy; once it is true, injectJavaScript drops every script.
     */
    private boolean isDestroyed;

    public MRAIDWebView(Context context) {
        super(context);
    }

    public MRAIDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MRAIDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public MRAIDWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(11)
    public MRAIDWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Scales pixels by 160 over the screen density using integer division, so 300 px at 480 dpi
     * gives 300 * 160 / 480 = 100, and 301 px also gives 100.
     */
    private static int px2dip(int px, DisplayMetrics displayMetrics) {
        return (px * DisplayMetrics.DENSITY_DEFAULT) / displayMetrics.densityDpi;
    }

    @SuppressWarnings("deprecation")
    void injectJavaScript(String js) {
        if (!TextUtils.isEmpty(js) && !isDestroyed()) {
            // API 20 and above use evaluateJavascript with no result callback; older versions run
            // the script as a javascript: URL.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                evaluateJavascript(js, null);
            } else {
                loadUrl("javascript:" + js);
            }
        }
    }

    @Override
    public void destroy() {
        // The flag is set after the platform destroy, and the view then detaches from its parent
        // and drops its children.
        super.destroy();
        isDestroyed = true;
        if(getParent() instanceof ViewGroup){
            ((ViewGroup)getParent()).removeView(this);
        }
        removeAllViews();
    }

    public boolean isDestroyed() {
        return isDestroyed;
    }

    void notifyReady() {
        injectJavaScript("mraid.fireReadyEvent();");
    }

    void notifyStateChange(int state) {
        // The state value indexes this array, so it must be 0 to 4; for example, 2 sends
        // fireStateChangeEvent('expanded').
        String[] stateArray = {"loading", "default", "expanded", "resized", "hidden"};
        injectJavaScript("mraid.fireStateChangeEvent('" + stateArray[state] + "');");
    }

    void notifyViewableChange(boolean isViewable) {
        injectJavaScript("mraid.fireViewableChangeEvent(" + isViewable + ");");
    }

    void notifyCurrentPosition(Rect currentPosition, DisplayMetrics displayMetrics) {
        // Left, top, width and height are each converted separately, so truncation can leave x
        // plus width one short of the converted right edge.
        int x = px2dip(currentPosition.left, displayMetrics);
        int y = px2dip(currentPosition.top, displayMetrics);
        int width = px2dip(currentPosition.width(), displayMetrics);
        int height = px2dip(currentPosition.height(), displayMetrics);
        injectJavaScript("mraid.setCurrentPosition(" + x + "," + y + "," + width + "," + height + ");");
    }


    void notifyDefaultPosition(Rect defaultPosition, DisplayMetrics displayMetrics) {
        int x = px2dip(defaultPosition.left, displayMetrics);
        int y = px2dip(defaultPosition.top, displayMetrics);
        int width = px2dip(defaultPosition.width(), displayMetrics);
        int height = px2dip(defaultPosition.height(), displayMetrics);
        injectJavaScript("mraid.setDefaultPosition(" + x + "," + y + "," + width + "," + height + ");");
    }

    /**
     * The width and height of maxSize and screenSize are taken as pixels and sent in dips.
     */
    void notifyMaxSize(MRAIDView.Size maxSize, DisplayMetrics displayMetrics) {
        int width = px2dip(maxSize.width, displayMetrics);
        int height = px2dip(maxSize.height, displayMetrics);
        injectJavaScript("mraid.setMaxSize(" + width + "," + height + ");");
    }

    void notifyScreenSize(MRAIDView.Size screenSize, DisplayMetrics displayMetrics) {
        int width = px2dip(screenSize.width, displayMetrics);
        int height = px2dip(screenSize.height, displayMetrics);
        injectJavaScript("mraid.setScreenSize(" + width + "," + height + ");");
    }

    void notifyPlacementType(boolean isInterstitial) {
        injectJavaScript("mraid.setPlacementType('" + (isInterstitial ? "interstitial" : "inline") + "');");
    }

    void notifySupportedServices() {
        // Each of the five features is declared unsupported in its own call.
        injectJavaScript("mraid.setSupports(mraid.SUPPORTED_FEATURES.CALENDAR, false);");
        injectJavaScript("mraid.setSupports(mraid.SUPPORTED_FEATURES.INLINEVIDEO, false);");
        injectJavaScript("mraid.setSupports(mraid.SUPPORTED_FEATURES.SMS, false);");
        injectJavaScript("mraid.setSupports(mraid.SUPPORTED_FEATURES.STOREPICTURE, false);");
        injectJavaScript("mraid.setSupports(mraid.SUPPORTED_FEATURES.TEL, false);");
    }

}
