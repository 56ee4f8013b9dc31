/*
 * A WebView base that starts transparent and is paired with a controller object. Installing a
 * WebViewClient first asks the subclass for a fresh controller through createController, stores
 * it, hands it the client, and only then installs the client on the WebView itself. Each install
 * therefore replaces the previous controller.
 */
package ad.banner;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class BaseAdWebView extends WebView {

    public WebViewClientHolder controller;

    public BaseAdWebView(Context context) {
        super(context);
        // An alpha of 00 makes the background fully transparent until the page paints.
        this.setBackgroundColor(Color.parseColor("#00ffffff"));
    }

    public abstract WebViewClientHolder createController();

    public final WebViewClientHolder getController() {
        return this.controller;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    public final void setController(WebViewClientHolder webViewClientHolder) {
        this.controller = webViewClientHolder;
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        WebViewClientHolder controller = createController();
        this.controller = controller;
        controller.setWebViewClient(webViewClient);
        super.setWebViewClient(webViewClient);
    }
}
