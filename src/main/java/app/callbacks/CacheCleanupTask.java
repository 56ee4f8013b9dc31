/*
 * Runs one of four cleanups for a string key, chosen by the action code fixed at construction.
 * Codes 0 and 2 hand the key to static helpers, code 1 evicts and destroys a cached web view, and
 * any other code removes the key from WeakCacheHelper.cache.
 */
package app.callbacks;

import ad.banner.BaseAdWebView;
import ad.banner.WebViewLoader;
import ad.banner.WeakCacheHelper;
import com.inmobi.media.d1_2;

import io.adrop.ads.v1_2;

public final class CacheCleanupTask
implements Runnable {
    public final String target;
    public final int action;

    public CacheCleanupTask(String target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                d1_2.b(this.target);
                return;
            }
            case 1: {
                String key = this.target;
                // Removing first means the map no longer holds the view when it is destroyed; an
                // absent key yields null, and nothing is destroyed.
                BaseAdWebView baseAdWebView = (BaseAdWebView)WebViewLoader.webViews.remove((Object)key);
                if (baseAdWebView == null) {
                    return;
                }
                baseAdWebView.destroy();
                return;
            }
            case 2: {
                v1_2.a(this.target);
                return;
            }
        }
        WeakCacheHelper.cache.remove((Object)this.target);
    }
}
