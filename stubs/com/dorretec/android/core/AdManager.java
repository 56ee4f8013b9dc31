// Stand-in for the dorretec banner SDK's manager (com.dorretec.android.core.AdManager), which the tree lacks: the user agent, the URLs the SDK may load,
// stored flags, log lines, opening links, and the banner ad request. The ad server is not rebuilt: every banner
// request is answered with no ad (result code "5"), which the banner reports as a failure to receive.
package com.dorretec.android.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.adsdk.android.network.bean.AdInfo;
import com.adsdk.android.network.request.AdRequest;
import com.adsdk.android.network.request.RequestListener;
import com.adsdk.android.util.BrowserList;
import com.mz.common.network.request.RequestNTCommon;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private String userAgent = System.getProperty("http.agent", "Android");
    private boolean debug;

    private AdManager() {}

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        if (userAgent != null) {
            this.userAgent = userAgent;
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isAllowed(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return scheme == null || "http".equals(scheme) || "https".equals(scheme);
    }

    public void log(Context context, String message) {
        if (debug) {
            Log.d("AdManager", message);
        }
    }

    public void saveFlag(Context context, String prefName, String key, String value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void requestBanner(Context context, String publisher, String media, String section, RequestListener listener) {
        final AdRequest request = new AdRequest(context, null, new Message());
        AdInfo noAd = new AdInfo();
        noAd.resultCode = "5";
        request.response = noAd;
        request.listener = listener;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onResult(context, RequestNTCommon.CONNECTION.NETWORK_SUCCESS, request, request.message));
    }

    public void openLink(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (String browser : BrowserList.saved()) {
            Intent inBrowser = new Intent(intent).setPackage(browser);
            if (inBrowser.resolveActivity(context.getPackageManager()) != null) {
                intent = inBrowser;
                break;
            }
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            log(context, "no browser for " + url);
        }
    }
}
