/*
 * Contract for any type that can accept a WebViewClient, using the same setter signature as
 * WebView.
 */
package ad.banner;

import android.webkit.WebViewClient;

public interface WebViewClientHolder {
    void setWebViewClient(WebViewClient client);
}
