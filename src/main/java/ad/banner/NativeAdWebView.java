/*
 * Hosts one native ad creative in a WebView and relays its lifecycle to the ad's listener. loadAd
 * checks the target country, SDK initialization and session state, then enqueues a request.
 * onAdResponse stores the returned creative and either posts a result event or queues a task to
 * render the HTML. Events raised here go through postEvent onto the SDK executor, where
 * dispatchEvent reaches the native ad only through a weak reference. The getters expose creative
 * fields with empty or zero defaults, and the click methods open links and report the first click
 * of each load.
 */
package ad.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;

import ad.AdCreative;
import ad.AdSize2;
import io.adrop.ads.AdErrorForwarder;
import io.adrop.ads.TrackingEvent;
import io.adrop.ads.ReportAdClickTask;
import io.adrop.ads.model.AdropErrorCode;
import io.adrop.ads.nativeAd.AdropNativeAdListener;
import app.ads.NativeAd2;
import app.ads.NativeAdProfile;
import holders.AdropSdkHolder;
import tasks.CreativeTask;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdWebView extends BaseAdWebView {

    /**
     * A weak reference, so the view does not keep the ad alive; once it is cleared by destroy or
     * by collection, getNativeAd returns null, isReleased turns true and dispatches reach no
     * listener.
     */
    public final WeakReference nativeAdRef;
    /**
     * Set only by onAdResponse on a successful response and nulled on failure or destroy; every
     * getter below falls back to a default while it is null.
     */
    public AdCreative adData;
    /**
     * When true, both touch overrides return false, so the view neither intercepts nor consumes
     * touches.
     */
    public boolean preventClick;
    /**
     * Chooses which of isEntireClickEnabled and isPartialClickEnabled reports true while the ad is
     * alive.
     */
    public boolean entireClick;
    public boolean loaded;
    /**
     * Guards the click report in handleClick; loadAd resets it so each new load can report one
     * click.
     */
    public boolean clickTracked;

    public NativeAdWebView(Context context, NativeAd2 nativeAd) {
        super(context);
        this.nativeAdRef = new WeakReference(nativeAd);
    }

    /**
     * Forwards an ad event to the listener of the native ad; runs on the SDK executor.
     * The event is matched by its ordinal.
     */
    public static final void dispatchEvent(TrackingEvent adEventType, NativeAdWebView webView, AdropErrorCode errorCode) {
        NativeAd2 nativeAd;
        AdropNativeAdListener listener;
        // Case 0 calls onAdLoaded and case 1 calls onAdFailed, substituting ERROR_CODE_AD_NO_FILL
        // for a null code; cases 6 and 7 call onAdImpression and onAdClicked. Cases 9 and 10 and
        // every other ordinal reach no listener, and nothing happens once the ad is released or
        // has no listener.
        switch (adEventType.ordinal()) {
            case 0:
                nativeAd = webView.getNativeAd();
                if (nativeAd != null) {
                    listener = nativeAd.adListener;
                    if (listener != null) {
                        listener.onAdLoaded(nativeAd);
                    }
                }
                return;
            case 1:
                nativeAd = webView.getNativeAd();
                if (nativeAd != null) {
                    listener = nativeAd.adListener;
                    if (listener != null) {
                        listener.onAdFailed(errorCode == null ? AdropErrorCode.ERROR_CODE_AD_NO_FILL : errorCode);
                    }
                }
                return;
            case 6:
                nativeAd = webView.getNativeAd();
                if (nativeAd != null) {
                    listener = nativeAd.adListener;
                    if (listener != null) {
                        listener.onAdImpression();
                    }
                }
                return;
            case 7:
                nativeAd = webView.getNativeAd();
                if (nativeAd != null) {
                    listener = nativeAd.adListener;
                    if (listener != null) {
                        listener.onAdClicked(nativeAd);
                    }
                }
                return;
            case 9:
            case 10:
                webView.getNativeAd();
                return;
            default:
                return;
        }
    }

    /**
     * Returns null once the reference has been cleared or the ad has been collected.
     */
    private final NativeAd2 getNativeAd() {
        return (NativeAd2) this.nativeAdRef.get();
    }

    public final String getUnitId() {
        NativeAd2 nativeAd = getNativeAd();
        String unitId = nativeAd != null ? nativeAd.adUnitId : null;
        // The result is empty when the ad is released or has no unit id, so callers get a string
        // and never null.
        return unitId == null ? "" : unitId;
    }

    @Override
    public final WebViewClientHolder createController() {
        return new com.google.firebase.database.core.G_2(18);
    }

    public final void postEvent(TrackingEvent adEventType, AdropErrorCode errorCode) {
        // The lambda holds this view until it runs on the executor; if the ad is released in
        // between, the dispatch finds no listener.
        AdropSdk.holder.getInstance().getSettings().execute(() -> dispatchEvent(adEventType, this, errorCode));
    }

    @Override
    public final void destroy() {
        // Clearing first makes isReleased true and turns every later dispatch from this view into
        // a no-op.
        this.nativeAdRef.clear();
        AdCreative creative = this.adData;
        if (creative != null) {
            String id = creative.getAdId();
            if (id != null) {
                // Drops the loader's registration under this ad id; the id has to be read before
                // adData is nulled below.
                WebViewLoader.webViews.remove(id);
            }
        }
        this.adData = null;
        super.destroy();
    }

    /**
     * Does nothing unless a creative with an id is loaded. A browser target that is null or 0
     * opens an external ACTION_VIEW intent, and any other value goes to OpenUrlHelper. A null
     * argument falls back to the creative's destination URL, then to an empty string.
     */
    public final void openLink(String str) {
        AdCreative creative = this.adData;
        if (creative != null && creative.getAdId() != null) {
            Integer browserTarget = creative.getBrowserTarget();
            int intValue = browserTarget != null ? browserTarget.intValue() : 0;
            boolean openInBrowser = intValue == 0;
            Context context = getContext();
            if (str == null) {
                AdCreative creative2 = this.adData;
                if (creative2 == null || (str = creative2.getDestinationURL()) == null) {
                    str = "";
                }
            }
            if (openInBrowser) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                    // NEW_TASK lets startActivity work even when the view's context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception unused) {
                    // Reached when no activity can handle the intent or starting it fails, so the
                    // link still opens in-app.
                    OpenUrlHelper.open(context, str);
                }
            } else {
                OpenUrlHelper.open(context, str);
            }
        }
    }

    /**
     * Called from page script; JavaScript interface calls arrive off the UI thread, which
     * postEvent tolerates by handing off to the executor.
     */
    @JavascriptInterface
    public final void end() {
        postEvent(TrackingEvent.AD_VIDEO_END, null);
    }

    /**
     * Accepts a response only when the creative has a non-empty id and the error code is null;
     * otherwise adData is cleared and INVALID is posted with the given code, which may be null.
     * For example, an id of "" gives INVALID, while "backfill_1" with a null code gives VALID at
     * once.
     */
    public final void onAdResponse(AdCreative creative, AdropErrorCode errorCode) {
        if (creative != null) {
            String id = creative.getAdId();
            if (id != null && id.length() > 0 && errorCode == null) {
                this.adData = creative;
                // Backfill creatives and creatives with empty HTML skip rendering; otherwise
                // CreativeTask is queued and the method returns without posting an event here.
                if (!isBackfill()) {
                    String html = creative.getCreative();
                    if (html != null && html.length() != 0) {
                        AdropSdk.holder.getInstance().getSettings().execute(new CreativeTask(9, creative, this));
                        return;
                    }
                }
                postEvent(TrackingEvent.VALID, null);
                return;
            }
        }
        this.adData = null;
        postEvent(TrackingEvent.INVALID, errorCode);
    }

    public final void notifyPlayerVisibility(boolean visible) {
        // The script calls window.adPlayerVisibilityCallback only if the page defines it as a
        // function, passing the boolean as the literal true or false; trimIndent strips the shared
        // indentation and the blank first and last lines.
        String script = kotlin.text.StringsKt.trimIndent("\n            javascript:(function() {\n                if (typeof window.adPlayerVisibilityCallback === 'function') {\n                    window.adPlayerVisibilityCallback("
                + visible + ")\n                }\n            })()\n            ");
        // loadUrl must run on the view's UI thread, so the call is posted rather than run in
        // place.
        post(() -> loadUrl(script));
    }

    public final JSONObject getAccountTag() {
        // Always a new empty object, whatever ad is loaded.
        return new JSONObject();
    }

    /**
     * Like the string getters that follow, returns an empty string when no ad is loaded or the
     * field is null.
     */
    public final String getAdvertiser() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getAdvertiser() != null) {
            return creative.getAdvertiser();
        }
        return "";
    }

    public final String getAdvertiserURL() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getAdvertiserURL() != null) {
            return creative.getAdvertiserURL();
        }
        return "";
    }

    public final String getAsset() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getAsset() != null) {
            return creative.getAsset();
        }
        return "";
    }

    public final String getBody() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getBody() != null) {
            return creative.getBody();
        }
        return "";
    }

    /**
     * Defaults to 0, the same value openLink treats as opening an external browser.
     */
    public final int getBrowserTarget() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getBrowserTarget() != null) {
            return creative.getBrowserTarget();
        }
        return 0;
    }

    public final String getCallToAction() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getCallToAction() != null) {
            return creative.getCallToAction();
        }
        return "";
    }

    /**
     * Null when no ad is loaded; otherwise passes the creative's value through, which may itself
     * be null.
     */
    public final Long getCampaignEndTime() {
        AdCreative creative = this.adData;
        if (creative != null) {
            return creative.getCampaignEndTime();
        }
        return null;
    }

    /**
     * Keeps the text after the first colon, or the whole id when there is no colon: "abc:123"
     * gives "123" and "123" stays "123".
     */
    public final String getCampaignId() {
        AdCreative creative = this.adData;
        String campaignId = creative != null ? creative.getCpId() : null;
        if (campaignId != null) {
            return kotlin.text.StringsKt.substringAfter(campaignId, ":", campaignId);
        }
        return "";
    }

    public final Long getCampaignStartTime() {
        AdCreative creative = this.adData;
        if (creative != null) {
            return creative.getCampaignStartTime();
        }
        return null;
    }

    /**
     * Comes from the native ad rather than the creative, so it becomes an empty string once the ad
     * is released.
     */
    public final String getContextId() {
        NativeAd2 nativeAd = getNativeAd();
        if (nativeAd != null && nativeAd.sessionTag != null) {
            return nativeAd.sessionTag;
        }
        return "";
    }

    public final String getCover() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getCover() != null) {
            return creative.getCover();
        }
        return "";
    }

    public final String getCreative() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getCreative() != null) {
            return creative.getCreative();
        }
        return "";
    }

    /**
     * Cuts at the last underscore, then keeps what follows the first one: "tx_42_7" becomes
     * "tx_42", then "42". An id with no underscore, such as "abc", gives an empty string, as does
     * "a_b".
     */
    public final String getCreativeId() {
        AdCreative creative = this.adData;
        String id = creative != null ? creative.getAdId() : null;
        if (id != null) {
            return kotlin.text.StringsKt.substringAfter(kotlin.text.StringsKt.substringBeforeLast(id, "_", id), "_", "");
        }
        return "";
    }

    /**
     * Width and height default to 0.0 independently, so a creative with only a width of 320 gives
     * 320 by 0.
     */
    public final AdSize2 getCreativeSize() {
        AdCreative creative = this.adData;
        double height = 0.0;
        Double widthValue;
        double width;
        if (creative != null && (widthValue = creative.getCreativeWidth()) != null) {
            width = widthValue;
        } else {
            width = 0.0;
        }
        AdCreative creative2 = this.adData;
        if (creative2 != null) {
            Double heightValue = creative2.getCreativeHeight();
            if (heightValue != null) {
                height = heightValue;
            }
        }
        return new AdSize2(width, height);
    }

    public final JSONObject getCreativeTag() {
        return new JSONObject();
    }

    /**
     * An explicit type wins; without one, AdUtils.isVideoCreative inspects the creative HTML,
     * which is null when no ad is loaded, to choose between "video" and "display".
     */
    public final String getCreativeType() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getType() != null) {
            return creative.getType();
        }
        if (AdUtils.isVideoCreative(creative != null ? creative.getCreative() : null)) {
            return "video";
        }
        return "display";
    }

    public final String getDestinationURL() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getDestinationURL() != null) {
            return creative.getDestinationURL();
        }
        return "";
    }

    /**
     * Copies every extra entry into a new JSON object; each key and value is cast to String, so
     * any other type throws ClassCastException.
     */
    public final JSONObject getExtra() throws JSONException {
        JSONObject object = new JSONObject();
        AdCreative creative = this.adData;
        if (creative != null) {
            Map extra = creative.getExtra();
            if (extra != null) {
                for (Map.Entry entry : (Set<Map.Entry>) extra.entrySet()) {
                    object.put((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        return object;
    }

    public final String getHeadline() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getHeadline() != null) {
            return creative.getHeadline();
        }
        return "";
    }

    public final String getIcon() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getIcon() != null) {
            return creative.getIcon();
        }
        return "";
    }

    /**
     * The display name falls back to the advertiser, the logo to the icon and the link to an empty
     * string; the constructor takes them as logo, name, link.
     */
    public final NativeAdProfile getProfile() {
        AdCreative creative = this.adData;
        String name;
        if (creative == null || (name = creative.getProfileDisplayName()) == null) {
            name = getAdvertiser();
        }
        AdCreative creative2 = this.adData;
        String logo;
        if (creative2 == null || (logo = creative2.getProfileDisplayLogo()) == null) {
            logo = getIcon();
        }
        AdCreative creative3 = this.adData;
        String link;
        if (creative3 == null || (link = creative3.getProfileLink()) == null) {
            link = "";
        }
        return new NativeAdProfile(logo, name, link);
    }

    /**
     * Returns the full ad id, unlike getCreativeId, which extracts its middle part.
     */
    public final String getTxId() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getAdId() != null) {
            return creative.getAdId();
        }
        return "";
    }

    /**
     * Has no effect without a loaded ad id or for a backfill ad. AD_CLICK is posted on every
     * click, while the click report launches only on the first one.
     */
    public final void handleClick() {
        AdCreative creative = this.adData;
        if (creative != null) {
            String id = creative.getAdId();
            if (id != null && !isBackfill()) {
                postEvent(TrackingEvent.AD_CLICK, null);
                // the click is reported only once per loaded ad
                if (!clickTracked) {
                    clickTracked = true;
                    AdropSdk sdk = AdropSdk.holder.getInstance();
                    // The report runs as a coroutine on the SDK scheduler and carries the ad id
                    // and this view.
                    sdk.getScheduler().launch(continuation -> new ReportAdClickTask(sdk, id, this).invoke((kotlin.coroutines.Continuation) continuation));
                }
            }
        }
    }

    public final boolean isBackfill() {
        AdCreative creative = this.adData;
        if (creative != null && creative.getAdId() != null) {
            // The prefix match is case-sensitive, so "Backfill_1" is not treated as backfill.
            return kotlin.text.StringsKt.startsWith(creative.getAdId(), "backfill_", false);
        }
        return false;
    }

    /**
     * This and isEntireClickEnabled are both false after release; while the ad is alive, exactly
     * one of them is true.
     */
    public final boolean isPartialClickEnabled() {
        return !entireClick && getNativeAd() != null;
    }

    public final boolean isReleased() {
        return getNativeAd() == null;
    }

    public final boolean isEntireClickEnabled() {
        return entireClick && getNativeAd() != null;
    }

    /**
     * The checks run in a fixed order: target country first, then SDK initialization, then session
     * state. Each failure posts INVALID with its own error code and stops the load.
     */
    public final void loadAd() {
        loaded = false;
        // Resetting here lets a reloaded ad report its first click again.
        clickTracked = false;
        getNativeAd();
        AdropSdkHolder holder = AdropSdk.holder;
        if (!holder.getInstance().getTargetCountry()) {
            postEvent(TrackingEvent.INVALID, AdropErrorCode.ERROR_CODE_NOT_TARGET_COUNTRY);
            return;
        }
        if (holder.getInstance().isInitialized()) {
            // An inactive session blocks the request unless the app is debuggable or the unit id
            // contains "PUBLIC_TEST_UNIT_ID"; for example, a debuggable app with an inactive
            // session still enqueues.
            if (!AdropDefaults.appDebuggable.getValue() && !holder.getInstance().getSession().getActive()
                    && !kotlin.text.StringsKt.contains(getUnitId(), "PUBLIC_TEST_UNIT_ID", false)) {
                postEvent(TrackingEvent.INVALID, AdropErrorCode.ERROR_CODE_AD_INACTIVE);
                return;
            }
            // The AdErrorForwarder wraps this view for the request's result; the session is then
            // refreshed if stale, after the request is already queued.
            holder.getInstance().enqueue(getUnitId(), getContextId(), new AdErrorForwarder(this));
            holder.getInstance().getSession().refreshIfStale();
            return;
        }
        postEvent(TrackingEvent.INVALID, AdropErrorCode.ERROR_CODE_INITIALIZE);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while touches are blocked leaves the gesture to the parent instead of
        // the page.
        if (preventClick) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (preventClick) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @JavascriptInterface
    public final void reloadCreative() {
    }

    public final void setEntireClick(boolean entireClick) {
        this.entireClick = entireClick;
    }

    public final void setPreventClick$adrop_ads_release(boolean preventClick) {
        this.preventClick = preventClick;
    }

    /**
     * Called from page script and posts AD_VIDEO_START through the executor, like end.
     */
    @JavascriptInterface
    public final void start() {
        postEvent(TrackingEvent.AD_VIDEO_START, null);
    }
}
