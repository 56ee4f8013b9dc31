/*
 * Does something only for kind 1, which calls the page's player visibility callback with true;
 * every other kind does nothing.
 */
package app.callbacks;

import android.webkit.WebView;

/**
 * Tasks posted to a web view that the optimizer merged into one class, chosen by kind. Kind 1: the
 * popup's page that comes into view tells its creative's player that it is on screen (the player's
 * visibility callback, as the native ad's web view calls it), so its video plays again.
 */
public final class VideoRestartRunnable implements Runnable {
    public final WebView webView;
    public final int kind;

    public VideoRestartRunnable(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            // The typeof check makes pages without the callback do nothing instead of raising a
            // script error.
            webView.loadUrl("javascript:(function() { if (typeof window.adPlayerVisibilityCallback === 'function') {"
                    + " window.adPlayerVisibilityCallback(true) } })()");
        }
    }
}
