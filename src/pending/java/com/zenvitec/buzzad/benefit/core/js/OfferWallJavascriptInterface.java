/*
 * Lets JavaScript in an offer-wall WebView page ask whether an app is installed, start an
 * installed app, or load another URL in the same WebView. The context is taken from the WebView
 * once, at construction, and serves the package lookups and the activity start.
 */
package com.zenvitec.buzzad.benefit.core.js;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface;

public final class OfferWallJavascriptInterface extends BuzzAdJavascriptInterface {
    public static final Companion Companion = new Companion();
    public static final String INTERFACE_NAME = "BuzzAd";
    public static final String TAG = "OfferWallJavascriptInterface";
    public final Context context;

    public static final class Companion {
        public Companion() {
        }
    }

    public OfferWallJavascriptInterface(WebView webView) {
        super(webView);
        this.context = webView.getContext();
    }

    @Override
    public String getInterfaceName() {
        return INTERFACE_NAME;
    }

    /**
     * Returns false only when the package manager reports the name as not installed; the package
     * info itself is discarded.
     */
    @JavascriptInterface
    public final boolean checkInstall(String str) {
        try {
            this.context.getPackageManager().getPackageInfo(str, 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * A null name, or an app with no launch activity, is turned into a thrown
     * NullPointerException. That way every failure, including one from startActivity, ends in the
     * single catch and returns false.
     */
    @JavascriptInterface
    public final boolean launchPackage(String str) {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (str != null) {
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(str);
                if (launchIntentForPackage == null) {
                    throw new NullPointerException();
                } else {
                    launchIntentForPackage.setFlags(268435456);
                    this.context.startActivity(launchIntentForPackage);
                    return true;
                }
            } else {
                throw new NullPointerException();
            }
        } catch (Exception unused) {
            return false;
        }
    }

    @JavascriptInterface
    public final void openLink(String str) {
        this.webView.loadUrl(str);
    }
}
