/*
 * Runs one of two actions on an ad WebView, chosen by its action code. Action 0 clears the loading
 * flag, loads the stored creative HTML, and posts action 1 back to the view. Any other action
 * hides the view with GONE and posts a ViewRunnable carrying the visibility the view had before.
 */
package ad.banner;

import android.view.View;

import app.callbacks.ViewRunnable;
import ad.AdCreative;

public final class ViewActionRunnable implements Runnable {

    public final int action;
    public final AdWebView webview;

    public ViewActionRunnable(AdWebView webview, int action) {
        this.action = action;
        this.webview = webview;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0: {
                AdWebView self = this.webview;
                AdCreative adData = self.adData;
                if (adData != null) {
                    String html = adData.creative;
                    if (html != null) {
                        self.loading = false;
                        self.loadCreativeHtml(html);
                        // Posting defers action 1 until after the current message, so the hide
                        // step follows the load call rather than running inside it.
                        self.post(new ViewActionRunnable(self,1));
                    }
                }
                break;
            }
            default: {
                final View self = this.webview;
                int visibility = self.getVisibility();
                self.setVisibility(8);
                // Saving the prior visibility first lets the posted runnable restore whatever
                // state the view had.
                self.post(new ViewRunnable(self,visibility,9));
            }
        }

    }


}
