/*
 * Displays an ad creative in a WebView inside a weakly held AdContainer and links its page scripts
 * to tracking and host callbacks. bindCreative sets the creative and reports VALID or INVALID.
 * loadCreativeHtml then builds the page from the session's display tag, the bundled injection
 * script and, for video, an inline player script. Page JavaScript calls the @JavascriptInterface
 * methods, and updateSlide stores per-slide ids that take priority over the creative's own values
 * in the getters. Clicks and impressions launch tracking coroutines and report events, which the
 * companion's dispatchListener turns into container listener callbacks.
 */
package ad.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import adview.AdContainer
import handlers.PageLoadHandler
import io.adrop.ads.AdImpressionSuspendAction
import io.adrop.ads.ClickTracker
import io.adrop.ads.CleanupSuspendAction
import io.adrop.ads.TrackingEvent
import io.adrop.ads.model.AdropErrorCode
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import ad.AdCreative
import ad.AdSize2
import org.json.JSONObject

/**
 * The container is held weakly. Once it has been collected, container is null and contextId and
 * unitId become "".
 */
internal class AdWebView(context: Context, private val parentRef: WeakReference<AdContainer>) : BaseAdWebView(context) {
    private val container: AdContainer? get() = parentRef.get()
    private val contextId: String get() = container?.contextId ?: ""
    private val unitId: String get() = container?.unitId ?: ""

    var content: AdCreative? = null
    /**
     * These are set by updateSlide from page script and take priority over the matching fields of
     * content in the getters.
     */
    private var txId: String? = null
    private var campaignId: String? = null
    private var creativeId: String? = null
    private var destinationUrl: String? = null
    private var browserTarget: Int? = null
    /**
     * This is never reset, so loadCreativeHtml builds a page at most once per instance.
     */
    private var loading = false
    /**
     * Keyed by txId, so each transaction sends at most one impression.
     */
    private val impressionsSent = HashMap<String, Boolean>()
    val extras = HashMap<Any?, Any?>()

    override val controller: WebViewClientHolder
        get() = com.google.firebase.database.core.G_2(false, 18)

    fun reportEvent(event: TrackingEvent, error: AdropErrorCode? = null) {
        AdropSdk.holder.getInstance().settings.execute(
            com.vungle.ads.internal.load.a_2(event, 6, this, error)
        )
    }

    /**
     * A creative is valid only when its txId is non-null and non-empty, so a null creative gives
     * INVALID with the given error. Visibility is posted to the view's queue, and silent
     * suppresses only the event.
     */
    fun bindCreative(creative: AdCreative?, error: AdropErrorCode?, silent: Boolean) {
        val valid = !creative?.txId.isNullOrEmpty()
        content = creative
        post { applyVisibility(valid) }
        if (!silent) {
            reportEvent(if (valid) TrackingEvent.VALID else TrackingEvent.INVALID, error)
        }
    }

    override fun destroy() {
        // Clearing the reference first means any later callback sees a null container and returns
        // early.
        parentRef.clear()
        super.destroy()
    }

    @JavascriptInterface
    fun reloadCreative() {
        // JavaScript interface methods run on a WebView background thread, so the work is posted
        // to the view.
        post(ViewActionRunnable(this, 0))
    }

    @JavascriptInterface
    fun updateSlide(slideJson: String) {
        // The JSONObject constructor throws before any assignment, so malformed JSON leaves every
        // previous slide value unchanged.
        try {
            val json = JSONObject(slideJson)
            // Empty strings become null so the getters fall back to content. A missing
            // browserTarget likewise becomes null.
            txId = json.optString("txId", "").takeIf { it.isNotEmpty() }
            campaignId = json.optString("cpId", "").takeIf { it.isNotEmpty() }
            creativeId = json.optString("creativeId", "").takeIf { it.isNotEmpty() }
            destinationUrl = json.optString("destinationURL", "").takeIf { it.isNotEmpty() }
            browserTarget = if (json.has("browserTarget")) json.optInt("browserTarget") else null
        } catch (_: Exception) {
            // Silently handle JSON parsing errors
        }
    }

    @JavascriptInterface
    fun start() {
        reportEvent(TrackingEvent.AD_VIDEO_START)
    }

    @JavascriptInterface
    fun end() {
        reportEvent(TrackingEvent.AD_VIDEO_END)
    }

    @JavascriptInterface
    fun play() { }

    @JavascriptInterface
    fun pause() { }

    fun setAutoplayEnabled(enable: Boolean) {
        val play = "window.adTrackingControl.unblock();"
        val block = "window.adTrackingControl.block();"
        
        // The first script toggles page tracking through window.adTrackingControl, and the second
        // controls carousel autoplay.
        evaluateJavascript(if (enable) play else block, JsValueCallback())
        
        // enable is interpolated as a literal true or false. Autoplay is started only if it isn't
        // already playing, which avoids restarting it.
        val emblaScript = """
                javascript:(function() {
                    if (typeof emblaApi !== 'undefined' && emblaApi) {
                        var plugins = emblaApi.plugins();
                        
                        if (plugins && plugins.autoplay) {
                            if (!${enable}) {
                                plugins.autoplay.stop();
                            } else {
                                var isAlreadyPlaying = plugins.autoplay.isPlaying();
                                
                                if (!isAlreadyPlaying) {
                                    plugins.autoplay.play();
                                }
                            }
                        }
                    } else {
                        // Fallback: try to find embla in other ways
                        if (!${enable}) {
                            // Clear all intervals as fallback
                            for (var i = 1; i < 50; i++) {
                                window.clearInterval(i);
                            }
                        }
                    }
                })();
                """.trimIndent()
        
        evaluateJavascript(emblaScript, JsValueCallback())
    }

    fun handleClick() {
        // Backfill creatives, or a missing creative or txId, return without opening a URL or
        // tracking.
        if (isBackfill()) return
        val creative = content ?: return
        val cid = creative.txId ?: return
        val sdk = AdropSdk.holder.getInstance()
        // useCustomClick wins when set. Otherwise handleAdClickCustom applies, and if both are
        // null the SDK opens the URL itself.
        val customClick = container?.useCustomClick ?: container?.handleAdClickCustom ?: false
        if (!customClick) {
            // A target of 0, which is also the default when unset, tries an ACTION_VIEW intent
            // with FLAG_ACTIVITY_NEW_TASK. Any failure, such as no matching activity, falls back
            // to OpenUrlHelper, and every other target goes straight there.
            val useWebBrowser = getBrowserTarget() == 0
            val ctx = context
            val url = getDestinationURL()
            if (useWebBrowser) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(intent)
                } catch (e: Exception) {
                    OpenUrlHelper.open(ctx, url)
                }
            } else {
                OpenUrlHelper.open(ctx, url)
            }
        }
        // Click tracking and AD_CLICK are reported even when the host handles the click itself.
        sdk.scheduler.launch(ClickTracker(sdk, this, cid, null))
        reportEvent(TrackingEvent.AD_CLICK)
    }

    fun notifyVisibility(visible: Boolean) {
        // The typeof guard keeps the script from throwing when the player has not defined the
        // callback.
        val script = """
            javascript:(function() {
                if (typeof window.adPlayerVisibilityCallback === 'function') {
                    window.adPlayerVisibilityCallback($visible)
                }
            })()
            """.trimIndent()
        post(com.vungle.ads.internal.util.a_2(7, this, script))
    }

    fun getDestinationURL(): String {
        // Priority order: the slide value, then the creative value, then "". getTxId follows the
        // same order.
        return destinationUrl ?: content?.destinationUrl ?: ""
    }

    fun getBrowserTarget(): Int {
        // The 0 default sends handleClick to the external ACTION_VIEW path.
        return browserTarget ?: content?.browserTarget ?: 0
    }

    fun trackImpression() {
        if (isBackfill()) return
        val creative = content ?: return
        val cid = creative.txId ?: return
        val uid = unitId
        // This requires a live container's unit id and an unsent txId. The entry is marked before
        // launching, so a second call for the same txId returns here.
        if (uid.isEmpty() || impressionsSent[cid] == true) return
        impressionsSent[cid] = true
        val sdk = AdropSdk.holder.getInstance()
        sdk.scheduler.launch(
            AdImpressionSuspendAction(sdk, this, cid, null)
        )
        reportEvent(TrackingEvent.AD_IMPR)
    }

    fun getTxId(): String = txId ?: content?.txId ?: ""

    fun getCampaignId(): String {
        val id = campaignId ?: content?.campaignId ?: ""
        return kotlin.text.t_2.m0(id, ":", id)
    }

    fun getCreativeId(): String {
        val id = creativeId
        if (id != null) return id
        val tx = content?.txId ?: return ""
        return kotlin.text.t_2.m0(kotlin.text.t_2.o0(tx), "_", "")
    }

    fun getCreativeType(): String {
        val type = content?.creativeType
        if (type != null) return type
        // When the creative declares no type, the markup is inspected to decide between video and
        // display.
        return if (VideoPlayerHelper.isVideo(content?.markup)) "video" else "display"
    }

    fun getCampaignStartTime(): Long? = content?.campaignStartTime

    fun getCampaignEndTime(): Long? = content?.campaignEndTime

    fun getCreativeSize(): AdSize2 {
        // Missing dimensions produce 0.0 rather than failing.
        val w = content?.width?.toDouble() ?: 0.0
        val h = content?.height?.toDouble() ?: 0.0
        return AdSize2(w, h)
    }

    fun loadCreativeHtml(html: String) {
        if (loading) return
        loading = true

        val client = AdWebViewClient(this)
        client.callback = PageLoadHandler(this, 4)

        val sdk = AdropSdk.holder.getInstance()
        // Any failure reading the raw resource gives "", so the page is still built with an empty
        // script tag.
        val rawContent = try {
            val input = sdk.context.resources.openRawResource(R.raw.ad_injection_scripts)
            BufferedReader(InputStreamReader(input, Charsets.UTF_8)).use { it.readText() }
        } catch (_: Exception) { "" }

        val page = Ref.ObjectRef<String>()
        // Every occurrence of the macro is replaced with the injection script followed by the
        // creative HTML. If the tag lacks the macro, the page contains no creative.
        page.element = sdk.session.displayTag.replace(sdk.session.displayTagMacro, "<script>${rawContent}</script>" + html)
        if (VideoPlayerHelper.isVideo(html)) {
            val application = sdk.context
            val playerScript = VideoPlayerHelper.loadPlayerScript(application) ?: ""
            val scriptTag = if (playerScript.isNotEmpty()) "<script>${playerScript}</script>" else ""
            // The player script goes before "</head>", and the external bundle tag is removed only
            // when an inline script exists. With no "</head>", nothing is inserted, but the bundle
            // tag is still removed.
            if (scriptTag.isNotEmpty()) {
                val withScript = page.element.replace("</head>", scriptTag + "</head>")
                // Drop the external player bundle once the inline player script is injected
                page.element = Regex("<script\\s+[^>]*ad-player\\.bundled\\.min\\.js[^>]*>\\s*</script>").replace(withScript, "")
            }
        }

        sdk.settings.execute(
            com.vungle.ads.internal.load.a_2(this, 5, client, page)
        )
    }

    fun isBackfill(): Boolean {
        // Backfill creatives are recognised only by the "backfill_" txId prefix.
        return content?.txId?.startsWith("backfill_") == true
    }

    fun registerBackfill() {
        val uid = unitId
        val creative = content ?: return
        // Only the first creative registered for a unit id is stored, and the cleanup coroutine is
        // launched only for that first registration.
        if (BackfillRegistry.registered[uid] == true) return
        BackfillRegistry.registered[uid] = true
        BackfillRegistry.creatives[uid] = creative
        AdropSdk.holder.getInstance().scheduler.launch(CleanupSuspendAction(uid, null))
    }

    companion object {
        /**
         * Does nothing once the container is gone. INVALID with a null error reports
         * ERROR_CODE_AD_NO_FILL, and other events, such as video start and end, trigger no
         * callback.
         */
        fun AdWebView.dispatchListener(event: TrackingEvent, error: AdropErrorCode?) {
            val pt = container ?: return
            when (event) {
                TrackingEvent.AD_IMPR -> pt.listener?.onAdImpression()
                TrackingEvent.AD_CLICK -> pt.listener?.onAdClicked(pt)
                TrackingEvent.INVALID -> pt.listener?.onAdFailedToReceive(error ?: AdropErrorCode.ERROR_CODE_AD_NO_FILL)
                TrackingEvent.VALID -> pt.listener?.onAdReceived(pt)
                else -> {}
            }
        }

        fun AdWebView.applyVisibility(visible: Boolean) {
            // Backfill creatives stay GONE even when valid. A shown view removes every other
            // child, iterating backward so each removal doesn't shift the children still to be
            // visited.
            visibility = if (visible && !isBackfill()) View.VISIBLE else View.GONE
            if (visible && !isBackfill()) {
                val pt = container
                if (pt != null) {
                    for (i in pt.childCount - 1 downTo 0) {
                        if (pt.getChildAt(i) !== this) pt.removeViewAt(i)
                    }
                }
            }
        }

        /**
         * The container also re-lays out so it can remeasure around the change.
         */
        fun AdWebView.setVisibilityAndRefresh(visibility: Int) {
            this.visibility = visibility
            requestLayout()
            invalidate()
            container?.requestLayout()
        }
    }
}
