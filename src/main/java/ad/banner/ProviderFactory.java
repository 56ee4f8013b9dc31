/*
 * Web view subclass whose one customization is the controller that createController returns.
 */
package ad.banner;

import android.content.Context;

public final class ProviderFactory extends BaseAdWebView {
    public ProviderFactory(Context context) {
        super(context);
    }

    @Override
    public final WebViewClientHolder createController() {
        // A new instance is built on every call.
        return new com.google.firebase.database.core.G_2(19);
    }
}
