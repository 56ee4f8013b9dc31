package app.callbacks;

import android.webkit.WebView;

/**
 * Tasks posted to a web view that the optimizer merged into one class, chosen by kind. Kind 1: the
 * popup's page that comes into view plays its video from the start.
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
            webView.evaluateJavascript("javascript:(function() { var v = document.querySelector('video');"
                    + " if (v) { v.currentTime = 0; v.play(); } })()", null);
        }
    }
}
