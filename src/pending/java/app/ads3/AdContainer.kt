/*
 * This FrameLayout hosts one ad web view that fills the container, registers it for pre-draw
 * visibility tracking and forwards loads and metadata reads to it. Construction sets the ad unit
 * first and then tries to build and attach the host. If that fails, the container stays empty, and
 * every member that needs the host falls back to a default or does nothing. loadAd clears the
 * host's loaded state before it binds a new creative. destroy detaches the tracker, destroys the
 * host and removes the children.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

import app.visibility.ViewVisibilityHandler

import io.adrop.ads.banner.AdropBannerListener

import java.lang.ref.WeakReference
import java.util.Timer

import ad.AdCreative
import ad.AdSize2
import ad.banner.AdUnit
import ad.banner.AdWebView
import ad.banner.AdropSdk

class AdContainer(
    context: Context,
    unitId: String,
    contextId: String?
) : FrameLayout(context) {
    var listener: AdropBannerListener? = null
    @kotlin.d_2
    var refreshWhenClicked: Boolean = true
    @kotlin.d_2
    var handleAdClickCustom: Boolean = false
    var useCustomClick: Boolean = false
    var adSize: AdSize2? = null
    val contextId: String
    var shouldAdjustHtmlStyle: Boolean = false
    private lateinit var adUnit: AdUnit
    private var refreshTimer: Timer? = null

    private lateinit var _host: AdWebView

    // Null when the host view could not be created.
    private val host: AdWebView?
        get() = try {
            // Reading a lateinit property that was never assigned throws, and this catch turns
            // that into null, so callers only have to test for null.
            _host
        } catch (e: Exception) {
            null
        }

    init {
        setUnitId(unitId)
        // A null contextId is stored as an empty string, which keeps the property non-null.
        this.contextId = contextId ?: ""
        try {
            _host = AdWebView(context, WeakReference(this))
            // The registry entry is keyed by the host, and destroy later removes the entry by that
            // same host and detaches its handler.
            AdropSdk.holder.get().preDrawRegistry.attach(_host, ViewVisibilityHandler(this, 6))
            addView(_host, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } catch (e: Exception) {
            // The container stays empty when the host cannot be set up.
        }
    }

    fun destroy() {
        refreshTimer?.cancel()
        refreshTimer = null
        // Removes and detaches the visibility tracker before destroying the web view, then clears
        // the children so the container holds nothing afterwards.
        host?.let { surface ->
            AdropSdk.holder.get().preDrawRegistry.viewTrackers.remove(surface)?.detach()
            surface.destroy()
        }
        removeAllViews()
    }

    fun loadAd(ad: AdCreative) {
        host?.let { surface ->
            surface.isLoaded = false
            surface.loadedHtml = null
            surface.loadedUrl = null
            surface.loadedData = null
            surface.loadedAd = null
            surface.loadedMeta = null
            surface.bindNativePreDraw(ad, null, true)
            // HTML is loaded only when the creative carries markup; otherwise only the native
            // pre-draw binding runs.
            ad.creative?.let { surface.loadCreativeHtml(it) }
        }
    }

    /**
     * Without a host, the string getters return an empty string, creativeSize returns 0.0 by 0.0,
     * creativeType returns "display", browserTarget returns 0, and the campaign times return null.
     */
    val campaignId: String get() = host?.campaignId.orEmpty()
    val creativeId: String get() = host?.creativeId.orEmpty()
    val destinationURL: String get() = host?.destinationURL.orEmpty()
    val creativeSize: AdSize2 get() = host?.creativeSize ?: AdSize2(0.0, 0.0)
    val txId: String get() = host?.txId.orEmpty()
    val campaignStartTime: Long? get() = host?.campaignStartTime
    val campaignEndTime: Long? get() = host?.campaignEndTime
    val creativeType: String get() = host?.creativeType ?: "display"
    val browserTarget: Int get() = host?.browserTarget ?: 0

    fun setUnitId(id: String) {
        // Each call replaces the whole ad unit, and unitId reads the id back from it.
        adUnit = AdUnit(id, io.adrop.ads.d_2.BANNER)
    }

    val unitId: String get() = adUnit.id

    override fun onDetachedFromWindow() {
        // Only while the activity is being recreated for a configuration change.
        if (context is Activity && (context as Activity).isChangingConfigurations) {
            // In any other detach nothing extra happens before the superclass handling.
            host?.registerBackfill()
        }

        super.onDetachedFromWindow()

    }
}
