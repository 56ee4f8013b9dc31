/*
 * A WebView client whose kind decides each callback. The NewsActivity constructor sets kind 0:
 * links load in the same view, the activity's progress bar appears when a page starts, and load
 * errors show as a toast. The no-argument constructor sets kind 1. There every link is handed as a
 * string to activity, read as a StringCallback, instead of loading, and intercepted requests get
 * no response.
 */
package app.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.syrorel.shakeit.frontend.news.NewsActivity;

import ad.banner.StringCallback;

public class NewsWebViewClient extends WebViewClient {

    /**
     * Left null by the no-argument constructor. While it is null, kind 1 link clicks return true
     * without loading anything.
     */
    public Object activity;
    public final int kind;

    public NewsWebViewClient(NewsActivity newsActivity) {
        this.kind = 0;
        activity = newsActivity;
    }

    public NewsWebViewClient() {
        this.kind = 1;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        StringCallback strCallback;

        switch(this.kind) {
            case 0:
                view.loadUrl(url);
                return true;
            default:
                strCallback = (StringCallback)activity;
                if (strCallback != null) {
                    // A null URL is reported as an empty string so the callback always receives a
                    // non-null value.
                    if (url == null) {
                        url = "";
                    }

                    strCallback.onResult(url);
                }

                return true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        switch (kind) {
            case 0: {
                NewsActivity news = (NewsActivity) activity;
                news.progressBar.setVisibility(View.VISIBLE);
            }
            default:
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        switch (kind) {
            case 0:
                return super.shouldInterceptRequest(view, url);
            default:
                // Returning null lets WebView load the request itself.
                return null;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        switch (kind) {
            case 0:
                NewsActivity news = (NewsActivity) activity;
                Toast.makeText(news, description, Toast.LENGTH_SHORT).show();
                return;
            default:
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request){
        switch (kind) {
            case 0:
                return super.shouldInterceptRequest(view, request);
            default:
                return null;
        }
    }
}
