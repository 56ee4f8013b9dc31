/*
 * A Runnable that, for kind 9, wraps a creative's HTML in the session's display tag, loads it into
 * a NativeAdWebView and reports the outcome as a tracking event.
 */
package tasks;

import ad.AdCreative;
import ad.banner.AdPrefs;
import ad.banner.AdropSdk;
import ad.banner.NativeAdWebView;
import ad.banner.WebViewLoader;

import io.adrop.ads.TrackingEvent;
import io.adrop.ads.model.AdropErrorCode;

/**
 * Renders an ad creative into its web view on the SDK's UI executor. Kind 9 is a native ad's view:
 * the creative's HTML goes into the display tag in place of its macro, and the view reports VALID
 * once the page has loaded, or INVALID with the load's error.
 */
public final class CreativeTask implements Runnable {
    public final int kind;
    public final AdCreative creative;
    public final Object target;

    public CreativeTask(int kind, AdCreative creative, Object target) {
        this.kind = kind;
        this.creative = creative;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every other kind does nothing.
        if (kind != 9) {
            return;
        }
        NativeAdWebView view = (NativeAdWebView) target;
        AdPrefs session = AdropSdk.holder.getInstance().getSession();
        String html = creative.getCreative();
        // If the tag or its macro is empty, the creative HTML is loaded alone; otherwise every
        // occurrence of the macro in the tag is replaced.
        String page = session.getDisplayTag().isEmpty() || session.getDisplayTagMacro().isEmpty()
                ? html : session.getDisplayTag().replace(session.getDisplayTagMacro(), html);
        // A null ad id is passed on as an empty string.
        String id = creative.getAdId() == null ? "" : creative.getAdId();
        WebViewLoader.loadHtml(id, view, page, error -> {
            if (error == null) {
                // loaded is set before VALID is posted, so listeners of that event already see the
                // view as loaded.
                view.loaded = true;
                view.postEvent(TrackingEvent.VALID, null);
            } else {
                // A non-null error must be an AdropErrorCode, or the cast throws.
                view.postEvent(TrackingEvent.INVALID, (AdropErrorCode) error);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
