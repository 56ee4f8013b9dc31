/*
 * Shows a list of popup ad creatives, received through intent extras, as an endlessly repeating
 * horizontal RecyclerView that snaps one page at a time. The popup is sized from the first
 * creative and enters either from the bottom or in the center. The first creative's options choose
 * the close-button placement, the snooze/CTA bar, the background dim and whether the background is
 * clickable. Numeric action codes go to a ResultReceiver. The ready, finished and resultSent flags
 * make dismissal animate at most once and keep the closing code from being sent more than once.
 * setupPopup must run from onCreate before the lifecycle callbacks and the carousel helpers touch
 * the lateinit views.
 */
package io.adrop.ads.popupAd

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.window.OnBackInvokedDispatcher

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import app.callbacks.VideoRestartRunnable
import app.ui.callback.BackInvokeDispatcher

import com.syrorel.shakeit.core.consent.applyWindowDecorFlag

import androidx.appcompat.app.AppCompatActivity

import io.adrop.ads.R
import io.adrop.ads.PopupActivityCloseAction
import io.adrop.ads.PopupType
import io.adrop.ads.PopupFinishAction
import io.adrop.ads.PopupDismissHandler
import io.adrop.ads.PopupImpressionAction
import io.adrop.ads.LambdaPopupTxIdInvoke
import io.adrop.ads.PopupVisibilityLambda3004Invoke
import io.adrop.ads.PopupAction4009Invoke
import io.adrop.ads.PopupAction4010Invoke
import io.adrop.ads.PopupAd
import io.adrop.ads.CloseButtonPosition
import io.adrop.ads.AdType
import io.adrop.ads.PopupDismissAction
import io.adrop.ads.PopupTemplate

import ad.banner.AdCreativeAdapter
import ad.banner.AdPopupAnimationListener
import ad.banner.AdCacheRegistry
import ad.banner.DelayedActionTask
import ad.banner.PopupAdLayout
import ad.banner.PopupAdTask
import ad.banner.PopupAdTimerTask
import ad.banner.PopupPageChangeListener
import ad.banner.PopupTouchListener
import ad.banner.RoundedOutlineProvider
import ad.banner.WebViewLoader

import listener.PopupClickListener

import java.lang.ref.WeakReference
import java.util.Timer

/** Activity that shows popup ad creatives in a swipeable carousel. */
class AdropPopupAdActivity : AppCompatActivity() {

    /**
     * Key under which this activity registers itself in AdCacheRegistry. It stays empty when the
     * intent has no unit id.
     */
    var adUnitId = ""

    lateinit var content: LinearLayout
    lateinit var countView: ViewGroup
    lateinit var recyclerView: RecyclerView
    lateinit var snooze: PopupAdLayout
    lateinit var closeButton: ImageView

    /**
     * Receives every code sent by sendResult. When it is null, sendResult does nothing.
     */
    @JvmField var resultReceiver: ResultReceiver? = null
    @JvmField var creatives = ArrayList<PopupAd>()
    /**
     * True when the popup slides up from the bottom and false when it fades in at the center. Both
     * the layout and the exit animation in dismiss depend on it.
     */
    var bottomPopup = true
    /**
     * dismiss animates only while ready is true and finished is false, so the exit animation can
     * start at most once.
     */
    var ready = false
    var finished = false
    /**
     * Shared by onDestroy and finishActivity so that code 4002 and the per-creative logLoad calls
     * happen at most once.
     */
    var resultSent = false
    /**
     * Creative size in dp. It is used for the width and for the aspect ratio that sets the
     * carousel height, for example 360 by 240 gives a height of two thirds of the width.
     */
    var creativeWidth = 0.0
    var creativeHeight = 0.0

    /**
     * Recreated by startAutoScroll and cancelled by stopAutoScroll. Holding one reference keeps
     * timers from stacking.
     */
    var autoScrollTimer: Timer? = null
    @JvmField var videoRestartTimer: Timer? = null
    var backCallback: BackInvokeDispatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On any setup failure the activity sends 4004 and calls super.finish directly, bypassing
        // the overridden finish. The dismiss call that follows does nothing unless ready has
        // already been set.
        try {
            setupPopup()
        } catch (e: Exception) {
            sendResult(4004)
            super.finish()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the 3-second auto-scroll. startAutoScroll itself returns early when there are
        // fewer than two creatives.
        startAutoScroll()
        // Returns -1 if setup failed before recyclerView was assigned, because currentPosition
        // catches the uninitialized-property exception, so the block below is skipped.
        val pos = currentPosition()
        if (pos >= 0 && creatives.isNotEmpty()) {
            // Adapter positions run far past the list size, so the modulo maps them back to a
            // creative index, for example 1073741823 % 3 = 0.
            restartVideo(pos % creatives.size)
            updateCta(pos % creatives.size)
        }
    }

    /**
     * Cancels both timers so neither fires while the activity is not in the foreground. onResume
     * starts them again.
     */
    override fun onPause() {
        stopAutoScroll()
        videoRestartTimer?.cancel()
        videoRestartTimer = null
        super.onPause()
    }

    /**
     * Before API 33 the system back press goes here. From API 33 the callback registered in
     * setupBackHandling is used instead.
     */
    override fun onBackPressed() = dismiss()

    /**
     * The activity is finished first and the exit animation is then attempted. The finished flag
     * keeps repeated calls from animating again.
     */
    override fun finish() {
        super.finish()
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= 33) {
            // Removes the callback that setupBackHandling registered on the same API levels.
            backCallback?.let { onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it) }
        }
        // Covers destruction without finishActivity having run first, so the closing code 4002 is
        // still reported exactly once.
        if (!resultSent) {
            resultSent = true
            sendResult(4002)
            creatives.forEach { WebViewLoader.logLoad(it.id) }
        }
        // Removes the entry for this unit id that setupPopup added.
        AdCacheRegistry.registry.remove(adUnitId)
    }

    /**
     * Reads the creatives, result receiver and unit id from the intent, then builds the carousel,
     * animation, close controls and dim in that order, and finally reports 4003. With no creatives
     * it sends 4004 and returns before recyclerView is assigned.
     */
    fun setupPopup() {
        setContentView(R.layout.popup_activity_popup)
        try {
            val orientation = resources.configuration.orientation
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (_: Exception) {}

        // Find views
        content = findViewById<LinearLayout>(R.id.popup_content)!!
        countView = findViewById<ViewGroup>(R.id.count_container)!!
        closeButton = findViewById<ImageView>(R.id.close_button)!!
        // The snooze bar is created here but only added to a container later, by
        // setupSnoozePosition.
        snooze = PopupAdLayout(
            this,
            PopupFinishAction(this),
            PopupDismissHandler(this),
            PopupImpressionAction(this)
        )

        // Extract data from intent
        resultReceiver = if (Build.VERSION.SDK_INT >= 33) {
            // The typed getParcelableExtra overload exists only from API 33. Older releases use
            // the deprecated untyped call.
            intent.getParcelableExtra("popup_ad_result_receiver", ResultReceiver::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("popup_ad_result_receiver")
        }

        // A missing extra becomes an empty list, which leads to the 4004 path below.
        creatives = if (Build.VERSION.SDK_INT > 33) {
            intent.getParcelableArrayListExtra("popup_ad_creatives", PopupAd::class.java) ?: arrayListOf()
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("popup_ad_creatives") ?: arrayListOf()
        }

        adUnitId = intent.getStringExtra("popup_ad_unit_id") ?: ""

        // The returns here and in the sizing code assume at least one creative, because first(),
        // the modulo arithmetic and the initial position all divide by or index creatives.
        if (creatives.isEmpty()) {
            sendResult(4004)
            super.finish()
            dismiss()
            return
        }

        val creative = creatives.first()

        // Determine popup type
        bottomPopup = currentOptions()?.type?.let { it == PopupType.POPUP_BOTTOM }
            ?: (creative.format == AdType.POPUP_BOTTOM)

        // Calculate dimensions
        creativeWidth = creative.width.takeIf { it > 0 } ?: 360.0
        // A missing or non-positive size falls back to 360 wide, and to 240 tall for bottom popups
        // or 360 tall for center popups.
        creativeHeight = creative.height.takeIf { it > 0 } ?: if (bottomPopup) 240.0 else 360.0

        // Setup RecyclerView
        val adapter = AdCreativeAdapter(
            creatives,
            LambdaPopupTxIdInvoke(this),
            PopupVisibilityLambda3004Invoke(this),
            PopupAction4009Invoke(this),
            PopupAction4010Invoke(this)
        )

        recyclerView = findViewById<RecyclerView>(R.id.popup_recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)

        // Start near the middle so the carousel can be swiped in both directions
        val initialPosition = (Int.MAX_VALUE / 2) / creatives.size * creatives.size
        // Rounds down to a multiple of the list size so the first visible page is creative 0. For
        // example, with 2 creatives (1073741823 / 2) * 2 = 1073741822, and 1073741822 % 2 = 0,
        // which matches the "1" counter set below.
        recyclerView.scrollToPosition(initialPosition)

        recyclerView.addOnScrollListener(PopupPageChangeListener(this, creatives))
        recyclerView.addOnItemTouchListener(PopupTouchListener(this, creatives))
        // Makes each fling settle on exactly one page, which is what the page-change listener and
        // currentPosition expect.
        PagerSnapHelper().attachToRecyclerView(recyclerView)

        // Setup layout animation based on popup type
        if (bottomPopup) {
            setupBottomPopup()
        } else {
            setupCenterPopup()
        }

        // Setup close button for top-right position
        if (currentOptions()?.template == PopupTemplate.HIDE_FOR_TODAY &&
            currentOptions()?.closeButtonPosition == CloseButtonPosition.INSIDE_TOP_RIGHT) {
            // Only the HIDE_FOR_TODAY template with the inside-top-right position shows this
            // separate close icon.
            closeButton.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.close_contnet)!!.run {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                // 8 dp converted to pixels, for example 24 px at density 3. It is used for both
                // the top and end margins.
                lp.topMargin = (8f * resources.displayMetrics.density).toInt()
                lp.marginEnd = lp.topMargin
                layoutParams = lp
            }
            closeButton.setOnClickListener(PopupClickListener(this, 1))
        }

        // Setup click listeners
        if (currentOptions() != null) {
            // Background taps are wired only when options exist. The empty listener on content
            // below stops taps inside the popup from reaching this one.
            findViewById<RelativeLayout>(R.id.popup_background)!!.run {
                setOnClickListener(PopupClickListener(this@AdropPopupAdActivity, 0))
            }
        }

        // Setup background opacity
        if (currentOptions() != null) {
            // The dim opacity is a percentage with a default of 80.
            val opacity = currentOptions()?.backgroundDimOpacity ?: 80
            // Integer math converts the percentage to alpha: 80 gives 20400 / 100 = 204, and 50
            // gives 127. Values above 100, such as 120 giving 306, are clamped to 255.
            val intValue = (opacity * 255 / 100).coerceIn(0, 255)
            window.setBackgroundDrawable(ColorDrawable(Color.argb(intValue, 0, 0, 0)))
        }

        // Setup snooze layout
        val hideForToday = currentOptions()?.template == PopupTemplate.HIDE_FOR_TODAY
        // Must run after snooze is created. setupSnoozePosition then attaches the configured bar
        // to a container.
        setupSnoozeLayout(hideForToday)

        // Setup close button position in layout
        setupSnoozePosition(hideForToday)

        // The counter is hidden for a single creative, which also never auto-scrolls.
        countView.visibility = if (creatives.size > 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.total_count)!!.text = creatives.size.toString()
        findViewById<TextView>(R.id.current_count)!!.text = "1"

        // Reported only after a successful setup. The failure paths send 4004 instead.
        sendResult(4003)
        // Swallow clicks on the content so they don't reach the background listener
        content.setOnClickListener { }

        // The weak reference lets the registry point at this activity without keeping it alive
        // after destruction.
        AdCacheRegistry.registry[adUnitId] = WeakReference(this)

        setupBackHandling()
        applyWindowDecorFlag(window, false)

        // Pads the background by the system-bar insets so the popup stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<RelativeLayout>(R.id.popup_background)!!
        ) { v, insets ->
            val systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
    }

    /**
     * Anchors content to the bottom center with no side margin and slides it up. Height follows
     * the creative ratio: at density 2 on a 1080 px screen the width is min(840, 1080) = 840, so a
     * 360 by 240 creative gets 840 * 240 / 360 = 560 px.
     */
    fun setupBottomPopup() {
        val animate = AnimationUtils.loadAnimation(this, R.anim.slide_up).apply {
            interpolator = PathInterpolator(0.6f, 0f, 0.35f, 1f)
            setAnimationListener(AdPopupAnimationListener(this@AdropPopupAdActivity))
        }

        val margin = 0
        val adjustedWidth = calculateContentWidth(margin)
        content.layoutParams = RelativeLayout.LayoutParams(-2, -2).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            width = adjustedWidth
        }

        content.startAnimation(animate)

        val layout = findViewById<LinearLayout>(R.id.inner_content)!!
        layout.background = getDrawable(R.drawable.popup_bg_bottom)
        val cornerRadiusPx = 16f * resources.displayMetrics.density
        // Below Android S the background drawable alone does not clip the children, so an outline
        // provider with clipToOutline rounds the 16 dp corners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            layout.outlineProvider = RoundedOutlineProvider(cornerRadiusPx, 1)
            layout.clipToOutline = true
        }

        (recyclerView.parent as View).layoutParams.height =
            (adjustedWidth * creativeHeight / creativeWidth).toInt()
    }

    /**
     * Centers the popup with 16 dp side padding and fades and slides it up by 40 dp over 300 ms.
     * Example at density 2 on a 1080 px screen: margin 32 px, 360 dp creative gives 720 px,
     * min(1080 - 64 capped at 840, 720) = 720, and a square creative gets a height of 720.
     */
    fun setupCenterPopup() {
        val marginPx = (16f * resources.displayMetrics.density).toInt()
        findViewById<RelativeLayout>(R.id.popup_background)!!.setPadding(marginPx, 0, marginPx, 0)

        // Width is at least 240 px and is capped by the display-based width when the creative is
        // wider.
        val adWidthDp = maxOf(creativeWidth.toFloat() * resources.displayMetrics.density, 240f)
        // The smaller of the two wins, so a wide creative is never wider than the screen minus
        // margins.
        val adjustedWidth = minOf(calculateContentWidth(marginPx), adWidthDp.toInt())

        val translationValue = 40f * resources.displayMetrics.density

        content.layoutParams = RelativeLayout.LayoutParams(-1, -2).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
            width = adjustedWidth
        }

        // Starts invisible and 40 dp lower, then the animation below moves it back to its laid-out
        // position.
        content.alpha = 0f
        content.translationY = translationValue
        content.animate()
            .translationYBy(-translationValue)
            .alpha(1f)
            .setDuration(300)
            .setInterpolator(PathInterpolator(0.76f, 0f, 0.24f, 1f))
            .withEndAction(PopupAdTask(this, 1))
            .start()

        val layout = findViewById<LinearLayout>(R.id.inner_content)!!
        layout.background = getDrawable(R.drawable.popup_bg_center)
        val cornerRadiusPx = 16f * resources.displayMetrics.density
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            layout.outlineProvider = RoundedOutlineProvider(cornerRadiusPx, 0)
            layout.clipToOutline = true
        }

        (recyclerView.parent as View).layoutParams.height =
            (adjustedWidth * creativeHeight / creativeWidth).toInt()
    }

    /**
     * The result is the smaller of 420 dp and the screen width less a margin on each side. For
     * example, at density 3 on a 1080 px screen with a 48 px margin, min(1260, 984) = 984.
     */
    fun calculateContentWidth(margin: Int): Int {
        val MAX_AD_WIDTH_DP = 420
        val maxAdWidthPx = (MAX_AD_WIDTH_DP * resources.displayMetrics.density).toInt()
        val displayWidth = resources.displayMetrics.widthPixels - (margin * 2)
        return minOf(maxAdWidthPx, displayWidth)
    }

    /**
     * Without hide-for-today the bar shows close and CTA aligned to the start. With it, the bar
     * shows close and the hide-for-today control aligned to the end, and the CTA is hidden, which
     * is why updateCta skips that template.
     */
    fun setupSnoozeLayout(hideForToday: Boolean) {
        if (!hideForToday) {
            val container = snooze.findViewById<LinearLayout>(R.id.snooze_layout)!!
            snooze.hideForTodayContainer.visibility = View.GONE
            snooze.closeContainer.visibility = View.VISIBLE
            snooze.ctaContainer.visibility = View.VISIBLE
            snooze.divider.visibility = View.GONE
            val lp = container.layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            container.layoutParams = lp
        } else {
            val container = snooze.findViewById<LinearLayout>(R.id.snooze_layout)!!
            snooze.hideForTodayContainer.visibility = View.VISIBLE
            snooze.closeContainer.visibility = View.VISIBLE
            snooze.ctaContainer.visibility = View.GONE
            snooze.divider.visibility = View.GONE
            val lp = container.layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            container.layoutParams = lp
            // The hide-for-today control appears only when options exist and enable it.
            val options = currentOptions()
            snooze.setHideForTodayVisibility(
                if (options != null && options.useHideForToday) View.VISIBLE else View.GONE
            )
        }
    }

    fun setupSnoozePosition(hideForToday: Boolean) {
        // Inside positions attach the bar inside the popup, and any other value, including no
        // options, uses the outside container. INSIDE_BOTTOM for a bottom popup reuses the top
        // container.
        when (currentOptions()?.closeButtonPosition) {
            CloseButtonPosition.INSIDE_TOP_RIGHT -> {
                findViewById<FrameLayout>(R.id.close_button_container)!!.addView(snooze)
                snooze.setCloseVisibility(if (hideForToday) View.GONE else View.VISIBLE)
                snooze.applyStyles()
            }
            CloseButtonPosition.INSIDE_TOP_LEFT -> {
                findViewById<FrameLayout>(R.id.close_button_container)!!.addView(snooze)
                snooze.applyStyles()
            }
            CloseButtonPosition.INSIDE_BOTTOM -> {
                if (bottomPopup) {
                    findViewById<FrameLayout>(R.id.close_button_container)!!.addView(snooze)
                } else {
                    findViewById<FrameLayout>(R.id.close_button_bottom_container)!!.addView(snooze)
                }
                snooze.applyStyles()
            }
            else -> {
                findViewById<FrameLayout>(R.id.close_button_outside_container)!!.addView(snooze)
            }
        }

        // Colors come from intent extras and default to 0 when absent.
        snooze.setCloseTextColor(intent.getIntExtra("popup_ad_close_color", 0))
        snooze.setHideForTodayTextColor(intent.getIntExtra("popup_ad_hide_for_today_color", 0))
        snooze.setCTATextColor(intent.getIntExtra("popup_ad_cta_color", 0))

        // A background color is applied only for the INSIDE_BOTTOM and INSIDE_TOP_RIGHT
        // placements.
        if (currentOptions()?.closeButtonPosition == CloseButtonPosition.INSIDE_BOTTOM ||
            currentOptions()?.closeButtonPosition == CloseButtonPosition.INSIDE_TOP_RIGHT) {
            snooze.setSnoozeBg(intent.getIntExtra("popup_ad_bg_color", 0))
        }
    }

    fun dismiss() {
        // Guards against running twice and against running before the popup is ready. Auto-scroll
        // stops first so no page change happens during the exit.
        if (!finished && ready) {
            finished = true
            stopAutoScroll()

            // The bottom popup slides down by its own height over 650 ms. The center popup fades
            // out over 300 ms. Each runs its own end action.
            if (bottomPopup) {
                content.animate()
                    .translationYBy(content.height.toFloat())
                    .setDuration(650)
                    .withEndAction(PopupDismissAction(this))
                    .setInterpolator(PathInterpolator(0.76f, 0f, 0.24f, 1f))
                    .start()
            } else {
                content.animate()
                    .setDuration(300)
                    .alpha(0f)
                    .withEndAction(PopupActivityCloseAction(this))
                    .setInterpolator(PathInterpolator(0.76f, 0f, 0.24f, 1f))
                    .start()
            }
        }
    }

    fun finishActivity() {
        // Sends code 4002, finishes with the slide-down transition and logs each creative once.
        // The flag makes a later onDestroy skip the same work.
        if (!resultSent) {
            resultSent = true
            sendResult(4002)
            super.finish()
            dismiss()
            creatives.forEach { WebViewLoader.logLoad(it.id) }
            overridePendingTransition(R.anim.slide_out_down, R.anim.slide_out_down)
        }
    }

    /**
     * Replaces the CTA label with a localized string when a resource named adrop_cta_ plus the
     * creative's callToAction exists, and otherwise keeps the raw text. Negative positions and the
     * HIDE_FOR_TODAY template are ignored.
     */
    fun updateCta(position: Int) {
        if (position < 0 || currentOptions()?.template == PopupTemplate.HIDE_FOR_TODAY) return

        val index = position % creatives.size
        var ctaText = creatives[index].callToAction
        // getIdentifier returns 0 when no such string exists.
        val resId = resources.getIdentifier("adrop_cta_$ctaText", "string", packageName)
        if (resId != 0) ctaText = getString(resId)
        snooze.setCTAText(ctaText)
    }

    /**
     * Returns the adapter position of the first visible page. It returns -1 when nothing is
     * visible, and also when recyclerView or its layout manager is unusable, because any exception
     * is caught.
     */
    fun currentPosition(): Int {
        return try {
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        } catch (_: Exception) {
            -1
        }
    }

    /**
     * Options are always taken from the first creative, so they apply to the whole carousel. The
     * result is null when the list is empty.
     */
    fun currentOptions() = creatives.firstOrNull()?.options

    fun startAutoScroll() {
        if (creatives.size <= 1) return
        // Cancels any existing timer first so repeated onResume calls leave only one timer
        // running.
        stopAutoScroll()
        // Fires every 3000 ms after an initial 3000 ms delay, on the Timer's own background
        // thread.
        autoScrollTimer = Timer().apply {
            schedule(DelayedActionTask(this@AdropPopupAdActivity, 2), 3000L, 3000L)
        }
    }

    fun stopAutoScroll() {
        autoScrollTimer?.cancel()
        autoScrollTimer = null
    }

    /**
     * Schedules PopupAdTimerTask for index after 500 ms, replacing any pending one. It then posts
     * VideoRestartRunnable to the first WebView in the page at currentPosition, which may differ
     * from index.
     */
    fun restartVideo(index: Int) {
        if (index < 0) return
        videoRestartTimer?.cancel()
        videoRestartTimer = null
        Timer().apply { schedule(PopupAdTimerTask(this@AdropPopupAdActivity, index), 500) }.also { videoRestartTimer = it }

        val pos = currentPosition()
        if (pos == RecyclerView.NO_POSITION) return

        try {
            // Any exception during the view lookup is logged and not rethrown.
            recyclerView.findViewHolderForAdapterPosition(pos)?.let { holder ->
                holder.itemView.findViewById<ViewGroup>(R.id.container)?.let { container ->
                    findWebView(container)?.let { webView -> webView.post(VideoRestartRunnable(webView, 1)) }
                }
            }
        } catch (e: Exception) {
            Log.e("AdropPopupAdActivity", "Error restarting video", e)
        }
    }

    /**
     * Every action code travels with result code 1004 under the same bundle key.
     */
    fun sendResult(actionCode: Int) {
        resultReceiver?.send(1004, Bundle().apply { putInt("Adrop_popup_Ad_Action", actionCode) })
    }

    /**
     * From API 33 back gestures go to this callback at default priority. onDestroy unregisters it.
     */
    fun setupBackHandling() {
        if (Build.VERSION.SDK_INT >= 33) {
            backCallback = BackInvokeDispatcher(this, 5)
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        }
    }

    companion object {
        @JvmStatic
        fun findWebView(view: View): WebView? {
            // Depth-first search that returns the view itself if it is a WebView, or otherwise the
            // first WebView found in child order. It returns null when there is none.
            return view as? WebView ?: (view as? ViewGroup)?.let { group ->
                (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) }
            }
        }
    }
}
