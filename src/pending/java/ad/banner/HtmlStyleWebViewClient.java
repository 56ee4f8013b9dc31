/*
 * After each page load, clears the document element's inline height when the web view's parent
 * AdContainer asks for style adjustment. Otherwise only the NavigationWebViewClient handling runs.
 */
package ad.banner;

import android.webkit.WebView;

import adview.AdContainer;

import webclient.NavigationWebViewClient;

public final class HtmlStyleWebViewClient extends NavigationWebViewClient {
    public final AdWebView webView;

    public HtmlStyleWebViewClient(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AdWebView adWebView = this.webView;
        // A web view outside any AdContainer gives null here and is left untouched.
        AdContainer container = AdWebView.parentOf(adWebView);
        if (container != null && container.getShouldAdjustHtmlStyle()) {
            String script = "javascript:(function() { document.documentElement.style.height = ''; })()";
            adWebView.evaluateJavascript(script, null);
        }

    }
}
