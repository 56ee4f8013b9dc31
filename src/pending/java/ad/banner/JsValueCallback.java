/*
 * Receives a WebView JavaScript evaluation result and casts it to a string.
 */
package ad.banner;

import android.webkit.ValueCallback;

public final class JsValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        String str = (String) value;
        int val = AdWebView.DEFAULT;
    }
}
