/*
 * Loads ad HTML into ad WebViews and keeps a static weak-keyed map from each ad id to the view
 * showing it. loadHtml skips finishing or destroyed activities and reports no-fill for an empty id
 * or null HTML. It then destroys any other view registered under the same id, configures the view,
 * loads the page and registers the view. A failure during setup reports ERROR_CODE_INTERNAL
 * through the callback.
 */
package ad.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import functions.Callback;
import io.adrop.ads.BlankBitmapFactory;
import io.adrop.ads.model.AdropErrorCode;

import java.util.WeakHashMap;

public abstract class WebViewLoader {

    /**
     * Keys are ad id strings; as a WeakHashMap, an entry can disappear once its key string is no
     * longer otherwise reachable.
     */
    public static final WeakHashMap webViews;
    public static final kotlin.Lazy blankBitmap;

    static {
        webViews = new WeakHashMap();
        // The blank bitmap is built by BlankBitmapFactory on first access and is reused
        // afterwards.
        blankBitmap = kotlin.LazyKt.lazy(BlankBitmapFactory.INSTANCE);
    }

    public static BaseAdWebView getWebView(String id) {
        return (BaseAdWebView) webViews.get(id);
    }

    public static void loadHtml(String id, BaseAdWebView adWebview, String htmlData, Callback errorCallback) {
        Context context = adWebview.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // Only an Activity context is checked; any other context proceeds straight to loading.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        if (id.length() == 0 || htmlData == null) {
            errorCallback.invoke(AdropErrorCode.ERROR_CODE_AD_NO_FILL);
            return;
        }
        // The identity check keeps the view from being destroyed when it is reloading its own ad.
        if (webViews.get(id) != adWebview) logLoad(id);
        try {
            WebSettings settings = adWebview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setDomStorageEnabled(true);
            // LOAD_CACHE_ELSE_NETWORK prefers cached resources.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setTextZoom(100);
            // A new WebPageClient per load carries this load's error callback, and through
            // BaseAdWebView it also replaces the view's controller.
            adWebview.setWebViewClient(new WebPageClient(errorCallback));
            adWebview.setWebChromeClient(new VideoPosterChromeClient());
            adWebview.setBackgroundColor(0);
            // older WebViews need an explicit full body height
            if (Build.VERSION.SDK_INT < 30) {
                if (kotlin.text.StringsKt.contains(htmlData, "</head>", false)) {
                    htmlData = htmlData.replace("</head>", "<style>\n    body {\n        height: 100% !important;\n    }\n</style></head>");
                } else {
                    htmlData = "<style>\n    body {\n        height: 100% !important;\n    }\n</style>".concat(htmlData);
                }
            }

            // The fixed base URL gives the page an https origin, so relative resources and DOM
            // storage resolve against it.
            adWebview.loadDataWithBaseURL("https://adserver.example", htmlData, "text/html", "UTF-8", null);
            // The view is registered only after loading starts without an exception, so a failed
            // setup leaves no entry.
            webViews.put(id, adWebview);
            return;
        } catch (Exception e) {
            errorCallback.invoke(AdropErrorCode.ERROR_CODE_INTERNAL);
            return;
        }
    }

    public static void logLoad(String id){
        // Removing before destroying means a NativeAdWebView's own destroy finds its entry already
        // gone.
        BaseAdWebView previous = (BaseAdWebView) webViews.remove(id); if (previous != null) previous.destroy();
    }

}
