/*
 * Loads a URL in an invisible full-screen popup WebView, follows its redirects, then hands the
 * final address to the system with an ACTION_VIEW intent. Static state keeps one popup at a time:
 * show closes any current popup first, and close dismisses the window and stops and destroys the
 * hosted WebView. A URL with a scheme other than http or https is opened externally at once, and a
 * load error just closes the popup. Otherwise the first page that finishes with no redirect
 * pending is opened externally.
 */
package com.privito.sdk.mraid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.privito.sdk.mraid.internal.MRAIDLog;

@SuppressWarnings("unused")
public final class WebViewPopup {

    /**
     * The current popup window, or null; every call shares it, so opening a new popup replaces the
     * old one.
     */
    private static PopupWindow webViewPopup;

    /**
     * The WebView hosted by the current popup; close stops and destroys it.
     */
    private static WebView hostedWebView;

    @SuppressLint("SetJavaScriptEnabled")
    public static void show(final Activity activity, final String url, Integer popupAnimationId, PopupWindow.OnDismissListener dismissListener) {
        if (activity.isFinishing()) {
            return;
        }
        if (webViewPopup != null) {
            close();
        }
        View displayView = activity.getWindow().getDecorView();

        RelativeLayout popupView = new RelativeLayout(activity);
        popupView.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout containerView = new RelativeLayout(activity);
        popupView.addView(containerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerView.setPadding(1, 1, 1, 1);
        containerView.setBackgroundColor(Color.rgb(255, 255, 255));

        final WebView webView = new WebView(activity);
        hostedWebView = webView;
        containerView.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new MRAIDWebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            // These flags belong to this client, so each show starts fresh; marketShown limits the
            // external open to at most once.
            boolean loadingFinished = true;
            @SuppressWarnings("FieldCanBeLocal")
            boolean redirect;
            @SuppressWarnings("FieldCanBeLocal")
            boolean marketShown;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                loadingFinished = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Callbacks from a WebView that is no longer the hosted one are ignored, so a
                // replaced popup cannot close the popup that followed it.
                if (view == hostedWebView) {
                    close();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MRAIDLog.d(String.format("in webview %s loaded url %s", webView.getClass().getCanonicalName(), url));
                // A new URL that arrives while a page is still loading counts as a redirect, and
                // the new load is marked unfinished.
                if (!loadingFinished) {
                    redirect = true;
                }
                loadingFinished = false;

                String scheme = Uri.parse(url).getScheme();
                // Any other scheme closes the popup and goes straight to the system; a URL with no
                // scheme falls through and loads in the WebView.
                if (scheme != null && !scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
                    if (view == hostedWebView && !marketShown) {
                        marketShown = true;
                        close();
                        openUrl(activity, url);
                    }
                    return true;
                }

                // Loading the URL here and returning true keeps every http or https navigation in
                // this client, so each one passes through the redirect tracking.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                if (view != hostedWebView) {
                    return;
                }
                // Trace: the first page starts and sets loadingFinished to false, then redirects,
                // which sets redirect; its finish only clears redirect. The target page's finish
                // then sees no redirect, marks loading finished, closes the popup and opens that
                // URL.
                if (!redirect) {
                    loadingFinished = true;
                }
                if (loadingFinished && !redirect && !marketShown) {
                    close();
                    openUrl(activity, url);
                    marketShown = true;
                } else {
                    redirect = false;
                }
            }
        });

        try {
            webViewPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (popupAnimationId != null) {
                webViewPopup.setAnimationStyle(popupAnimationId);
            }
            webViewPopup.setOnDismissListener(dismissListener);
            webViewPopup.showAtLocation(displayView, Gravity.CENTER, 0, 0);
        } catch (Exception ex) {
            MRAIDLog.e("WebView creation failed!", ex);
        }
        // The content stays invisible, so the page loads without being seen; loading starts even
        // if the window could not be created.
        popupView.setVisibility(View.INVISIBLE);

        MRAIDLog.d(String.format("in webview %s loaded url %s", webView.getClass().getCanonicalName(), url));
        webView.loadUrl(url);
    }

    public static void close() {
        try {
            if (webViewPopup != null) {
                if (webViewPopup.isShowing()) {
                    webViewPopup.dismiss();
                }
                webViewPopup = null;
            }
            // The field is cleared before teardown, so callbacks fired while the WebView stops no
            // longer match hostedWebView.
            if (hostedWebView != null) {
                WebView webView = hostedWebView;
                hostedWebView = null;
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        } catch (Exception ex) {
            MRAIDLog.e("Close WebView error!", ex);
        }
    }

    private static void openUrl(Context context, String url) {
        try {
            // When no app handles the URL, the exception is only logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            MRAIDLog.d(String.format("May be used wrong URL [%s], exception: %s", url, e.toString()));
        }
    }

}
