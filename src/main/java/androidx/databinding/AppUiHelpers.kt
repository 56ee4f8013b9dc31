/*
 * Static helpers called from Java and Kotlin through the companion: font loading with a shared
 * cache and request merging, text view accessors, route strings, image header sniffing, and
 * parsing of headers and integers. Most of the file is composables, and they all follow one
 * protocol. Each opens a restart group, folds every argument's change state into a dirty mask, and
 * skips when the mask shows nothing changed. Otherwise it emits children and remembers callbacks
 * in positional slots. Finally it closes the group and hands the returned scope a restarter built
 * from the original arguments. Remembered values are read back by position, so groups must open in
 * the same order on every pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package androidx.databinding

import adactions.AdCallback
import adbanners.BannerAds
import adstate.AdLoaded
import adstate.AdState
import adviews.AdViewBinder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.ColorSpace
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.activity.D_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.DpPaddingValues
import androidx.compose.foundation.layout.d0_2
import androidx.compose.material3.E1_2
import androidx.compose.material3.LocalShapesBridge
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.material3.SurfaceBridge
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.ui.graphics.GraphicsCalls
import androidx.compose.ui.graphics.Brush as F_2
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.q_2
import androidx.datastore.preferences.protobuf.StringResourceCalls
import androidx.lifecycle.LifecycleOwner as E_2
import androidx.lifecycle.o0_2
import okio.BufferedSource as BufferedInput
import bytematch.ByteMatching
import com.google.android.gms.ads.AdView
import com.google.common.reflect.x_2
import com.google.firebase.sessions.V_2
import com.syrorel.shakeit.core.consent.ConsentUi
import com.syrorel.shakeit.v7.presentation.mission.AdMobAdViewInfo as AdMobMissionAd
import com.syrorel.shakeit.v7.presentation.mission.MaxAdViewInfo as MaxMissionAd
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo as MissionAd
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionViewModel as OneTouchViewModel
import com.syrorel.shakeit.v7.presentation.setting.SettingActivity
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiActionListener as YearMonthActions
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiState as YearMonthState
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryActions
import com.syrorel.shakeit.v8.feature.editdiary.main.ContentUiState as TitleState
import com.syrorel.shakeit.v8.feature.editdiary.moodpicker.MoodPickerResultCallback as MoodPickerDismiss
import com.syrorel.shakeit.v8.feature.editdiary.moodpicker.MoodPickerContent as MoodPickerRestarter
import com.syrorel.shakeit.v8.feature.sleep.main.SleepTimeUiState as SleepUiState
import com.torrovan.core.ui.DialogButtons as ButtonPair
import com.torrovan.core.ui.CoreComponents
import com.torrovan.core.ui.CoreComponents as CoreScaffold
import com.torrovan.core.ui.TextColorPair as FieldColors
import extras.CreationExtrasDefaults as EmptyExtras
import androidx.lifecycle.viewmodel.CreationExtras as Extras
import buttons.DialogButtonFactory as DialogButtons
import diaryeditor.TitleFieldRestarter
import diarytitle.TitleChangeHandler
import androidx.core.provider.FontsContractCompat.FontRequestCallback as FontCallback
import androidx.core.provider.FontRequest as FontDescriptor
import fontprovider.FontFailureRunnable
import fontprovider.FontLoadTask
import fontprovider.FontReplyCallback
import fontprovider.FontWorker
import fontprovider.HandlerExecutor
import fontprovider.TypefaceResult
import gridcontent.GridContentBuilder
import heif.HeifSignatures
import holders.CompositeHolder
import holders.ReplyRunnable
import java.util.Objects
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.TreeSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import keys.KeySource
import kotlinx.coroutines.internal.UndeliveredElementException
import lifecycleview.ViewLifecycle
import app.ui.DialogResultHandler as MoodPickerActions
import okhttp3.Headers
import onetouchui.OneTouchActions
import onetouchui.OneTouchBody
import onetouchui.OneTouchContent
import onetouchui.OneTouchEvents
import onetouchui.OneTouchRestarter
import onetouchui.OneTouchUiState
import composeutil.ComposeOps as Outlined
import progress.ProgressBarRestarter
import restarters.ComposableContent
import restarters.ComposableRestarter
import restarters.ShortComposableRestarter
import runnables.CallbackRunnable
import shapes.CornerShape
import sizetracking.SizeRecorder
import sources.SourceList
import statetoggles.StateToggle
import streams.StreamReads
import androidx.compose.ui.unit.Density as DensityConverter
import androidx.compose.ui.unit.IntSize as PackedSize
import owners.ViewModelOwners as LocalOwner
import viewmodels.ViewModelLoader as ViewModelResolver
import views.RangeView

/**
 * Static helpers for fonts, text views, navigation routes, Compose screens and parsing.
 */
class AppUiHelpers(@JvmField val kind: Int) {

    /**
     * No helper below reads the class's kind field. Every member is static, so no instance is
     * needed.
     */
    companion object {

        /**
         * Filled by the first refreshSharedSession call that reaches Firebase. If that lookup
         * throws, it stays unset and the next call tries again.
         */
        lateinit var sharedSessionRepository: V_2

        /**
         * Returns a typeface at once only on a cache hit or a finished blocking fetch. Otherwise
         * it returns null and reports later through callback. Both paths share FontWorker's
         * typeface cache and look it up with a key from createCacheKey(style, ...).
         */
        @JvmStatic
        fun requestTypeface(
            context: Context,
            fonts: List<FontDescriptor>,
            style: Int,
            isBlocking: Boolean,
            timeoutMillis: Int,
            handler: Handler,
            callback: FontCallback,
        ): Typeface? {
            // Immediate results, both cache hits and the timeout failure, are posted through this
            // executor built on handler rather than called inline.
            val executor = HandlerExecutor(handler, 0)
            // The holder pairs callback with executor. The timeout path reads both back from it,
            // and the async reply wraps it.
            val callbackHolder = CompositeHolder(3, callback, executor)
            if (isBlocking) {
                // Blocking mode takes exactly one font. Two or more throw here, and an empty list
                // fails at fonts[0] with an index error.
                if (fonts.size > 1) {
                    throw IllegalArgumentException("Fallbacks with blocking fetches are not supported for performance reasons")
                }
                val font = fonts[0]
                val requestList = ArrayList<FontDescriptor>(1)
                requestList.add(Objects.requireNonNull(font))
                // The key is built from a fresh unmodifiable one-element list holding just this
                // font, together with style.
                val key = FontWorker.createCacheKey(style, Collections.unmodifiableList(requestList))
                val cached = FontWorker.typefaceCache.get(key) as Typeface?
                if (cached != null) {
                    // A cache hit still reports through callback on the executor, and it also
                    // returns the typeface directly.
                    executor.execute(CallbackRunnable(1, callback, cached))
                    return cached
                }
                // A timeout of -1 means no worker thread. The font is fetched on the calling
                // thread, the holder is told the result, and its typeface is returned.
                if (timeoutMillis == -1) {
                    val syncList = ArrayList<FontDescriptor>(1)
                    syncList.add(Objects.requireNonNull(font))
                    val result = FontWorker.getFontSync(key, context, Collections.unmodifiableList(syncList), style)
                    callbackHolder.onTypefaceResult(result)
                    return result.typeface
                }
                // Any other timeout runs the fetch on FontWorker's executor and waits at most
                // timeoutMillis; for example, 500 waits half a second.
                val task = FontLoadTask(key, context, font, style, 0)
                try {
                    val future: Future<*> = FontWorker.executor.submit(task)
                    val loaded: Any? = try {
                        future.get(timeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                    } catch (e: ExecutionException) {
                        // An exception inside the task reaches the caller as a RuntimeException,
                        // not as a callback, because only InterruptedException is caught below.
                        throw RuntimeException(e)
                    } catch (e: InterruptedException) {
                        throw e
                    } catch (e: TimeoutException) {
                        // A timeout is turned into InterruptedException so it lands in the same
                        // outer catch as a real interrupt. Both then end in the failure callback.
                        throw InterruptedException("timeout")
                    }
                    val result = loaded as TypefaceResult
                    callbackHolder.onTypefaceResult(result)
                    return result.typeface
                } catch (e: InterruptedException) {
                    // The failure reply goes through the holder's own executor with code -3, and
                    // null is returned. This code does not cancel the submitted future.
                    val replyExecutor = callbackHolder.executor as HandlerExecutor
                    val failedCallback = callbackHolder.callback as FontCallback
                    replyExecutor.execute(FontFailureRunnable(failedCallback, -3, 0))
                    return null
                }
            }
            // Async mode builds the key from the whole fonts list, so fallbacks are part of the
            // key.
            val key = FontWorker.createCacheKey(style, fonts)
            val cached = FontWorker.typefaceCache.get(key) as Typeface?
            if (cached != null) {
                executor.execute(CallbackRunnable(1, callback, cached))
                return cached
            }
            // reply carries this caller's holder, so the result can reach this caller's callback
            // on its executor.
            val reply = FontReplyCallback(callbackHolder, 0)
            // Under FontWorker.lock, pendingRequests maps a key to the replies waiting on it. The
            // first request for a key creates the list and starts a fetch; later requests only
            // join it. For example, two requests for the same fonts and style made before the
            // first fetch ends start one task, and the list then holds two replies.
            synchronized(FontWorker.lock) {
                val pending = FontWorker.pendingRequests
                val waiting = pending.get(key) as ArrayList<Any>?
                if (waiting != null) {
                    waiting.add(reply)
                    // Another request is already loading this key, so no second task starts. This
                    // caller waits in the shared list instead.
                    return null
                }
                val newWaiting = ArrayList<Any>()
                newWaiting.add(reply)
                pending.put(key, newWaiting)
            }
            // The task is started outside the lock. The list was registered first, so a duplicate
            // that arrives now joins it instead of starting a second fetch.
            val asyncTask = FontLoadTask(key, context, fonts, style, 1)
            val workerExecutor = FontWorker.executor
            // deliver is built from the key alone, not from this caller's holder.
            val deliver = FontReplyCallback(key, 1)
            // Handler() needs a looper on the current thread. A thread without one gets a handler
            // on the main looper instead.
            val replyHandler = if (Looper.myLooper() == null) Handler(Looper.getMainLooper()) else Handler()
            val runnable = ReplyRunnable()
            runnable.callable = asyncTask
            runnable.consumer = deliver
            runnable.handler = replyHandler
            // The runnable carries the task, the consumer deliver and replyHandler to the worker
            // executor. This path always returns null.
            workerExecutor.execute(runnable)
            return null
        }

        /**
         * These text view accessors set and read platform properties directly. They pair with
         * getBreakStrategy and getHyphenationFrequency further down.
         */
        @JvmStatic
        fun setBreakStrategy(view: AppCompatTextView, strategy: Int) {
            view.breakStrategy = strategy
        }

        @JvmStatic
        fun setCompoundDrawableTintList(view: TextView, list: ColorStateList?) {
            view.compoundDrawableTintList = list
        }

        @JvmStatic
        fun setCompoundDrawableTintMode(view: TextView, mode: PorterDuff.Mode?) {
            view.compoundDrawableTintMode = mode
        }

        @JvmStatic
        fun setHyphenationFrequency(view: AppCompatTextView, frequency: Int) {
            view.hyphenationFrequency = frequency
        }

        /**
         * Starts SettingActivity from the given activity, with no extras and no flags.
         */
        @JvmStatic
        fun openSettings(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }

        /**
         * The start and end bounds are passed to RangeView as given; nothing here checks them.
         */
        @JvmStatic
        fun createRangeView(source: SourceList, start: Int, end: Int): RangeView {
            return RangeView(source, start, end)
        }

        // Rounds to one decimal place.
        @JvmStatic
        fun formatRounded(value: Float): String {
            // NaN and the infinities are returned as text first. Otherwise the int conversion
            // below would turn NaN into 0 and infinity into Int.MAX_VALUE.
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                if (value < 0.0f) {
                    return "-Infinity"
                }
                return "Infinity"
            }
            // decimals is always 1, so factor is 10 and the integer-string branch at the end is
            // never taken.
            val decimals = Math.max(1, 0)
            val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = value * factor
            val truncated = scaled.toInt()
            // Rounds half up by hand on the scaled value. 2.75 becomes 27.5, which truncates to
            // 27; the leftover 0.5 bumps it to 28, and 28 / 10 gives 2.8. 3.14159 gives 31, then
            // 3.1.
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            if (decimals > 0) {
                // Float.toString prints the rounded value, such as "2.8". Very large or very small
                // values come out in exponent form.
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }

        @JvmStatic
        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }

        /**
         * Collects the field names from every Vary header, however the header name is cased. The
         * result is returned as a set rather than in header order.
         */
        @JvmStatic
        fun varyFields(headers: Headers): Set<String> {
            val size = headers.size
            var result: MutableSet<String>? = null
            for (i in 0 until size) {
                if ("Vary".equals(headers.name(i), ignoreCase = true)) {
                    val value = headers.value(i)
                    if (result == null) {
                        // The set is created only when a Vary header is found. It orders and
                        // compares names ignoring case, so "Accept-Encoding" and "accept-encoding"
                        // count once, and the first spelling is kept.
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    // Each value is split on commas and trimmed, so "Accept-Encoding, User-Agent"
                    // adds both names without the space.
                    for (field in value.split(',')) {
                        result.add(field.trim())
                    }
                }
            }
            if (result == null) {
                // With no Vary header at all, the result is an empty set, never null.
                return emptySet()
            }
            return result
        }

        /**
         * Shows the loaded mission ad inside a layout node, or reserves empty space when state is
         * not AdLoaded. Only state and controller are compared here; modifier's change bits come
         * only from changed.
         */
        @JvmStatic
        fun MissionAdBanner(state: AdState, controller: x_2, modifier: q_2, composerParam: l_2, changed: Int) {
            val composer = composerParam as r_2
            composer.startRestartGroup(2080131115)
            // Each compared argument adds its own bits: state adds 4 if changed and 2 if not,
            // controller adds 32 or 16. Skipping needs bit 0 clear and bits 1, 4 and 7 set. With
            // state and controller both unchanged the mask holds 0x12, so the caller must supply
            // 0x80 for modifier to reach 0x92, which is 146.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(controller)) 32 else 16)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else if (state is AdLoaded) {
                // The loaded and not-loaded branches open groups with different keys. Switching
                // between them therefore replaces the group instead of reusing its slots.
                composer.startReplaceGroup(1398115140)
                val boxModifier = d0_2.p(d0_2.d(modifier, 1.0f), 3)
                val measurePolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                val keyHash = composer.compositeKeyHashCode
                // Folds the 64-bit key hash into an int by xoring its halves. 0x0000000100000002
                // gives 1 xor 2, which is 3.
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.k_2.c(composer, boxModifier)
                // The node is created with the g_2 constructor only while inserting. On
                // recomposition the existing node is reused, and only the setters below run.
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Measure policy, composition locals, key hash and modifier are applied in this
                // order through the g_2 setters. The key hash is written only on insert or when it
                // differs from the remembered one.
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    Outlined.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                // The current lifecycle owner is read here and handed to whichever banner is
                // shown.
                val lifecycleOwner = composer.consume(androidx.lifecycle.compose.LocalLifecycleOwner) as E_2
                val ad: MissionAd = state.ad
                // Width and height come from the ad in device dp. Width 360 and height 800 pack to
                // (360L shl 32) or 800, and the upper half reads back 360.
                val width = ad.deviceWidthInDp()
                // Width in the upper 32 bits, height in the lower 32 bits.
                val packedSize = (ad.deviceHeightInDp().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                val empty = androidx.compose.runtime.Composer.Empty
                if (ad is AdMobMissionAd) {
                    composer.startReplaceGroup(317578164)
                    val adView = ad.adView
                    composer.startReplaceGroup(5004770)
                    // controllerBits == 32 means the controller was reported changed. Both
                    // callbacks are then rebuilt so neither keeps the old controller; otherwise
                    // each comes back from its slot. The two groups share key 5004770 but are
                    // separate positional slots, so primary must stay first.
                    val controllerBits = dirty and 0x70
                    val controllerChanged = controllerBits == 32
                    var primary = composer.rememberedValue()
                    if (controllerChanged || primary === empty) {
                        primary = AdCallback(controller, 0)
                        composer.updateRememberedValue(primary)
                    }
                    val primaryAction = primary as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val controllerChangedAgain = controllerBits == 32
                    var secondary = composer.rememberedValue()
                    if (controllerChangedAgain || secondary === empty) {
                        secondary = AdCallback(controller, 1)
                        composer.updateRememberedValue(secondary)
                    }
                    val secondaryAction = secondary as () -> Unit
                    composer.endReplaceGroup()
                    // This branch builds AdCallback kinds 0 and 1. The MaxMissionAd branch below
                    // mirrors it with kinds 2 and 3 and passes the same size and lifecycle owner.
                    BannerAds.AdMobBanner(lifecycleOwner, adView, packedSize, primaryAction, secondaryAction, composer, 384)
                    composer.endReplaceGroup()
                } else if (ad is MaxMissionAd) {
                    composer.startReplaceGroup(318126399)
                    val adView = ad.adView
                    composer.startReplaceGroup(5004770)
                    val controllerBits = dirty and 0x70
                    val controllerChanged = controllerBits == 32
                    var primary = composer.rememberedValue()
                    if (controllerChanged || primary === empty) {
                        primary = AdCallback(controller, 2)
                        composer.updateRememberedValue(primary)
                    }
                    val primaryAction = primary as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val controllerChangedAgain = controllerBits == 32
                    var secondary = composer.rememberedValue()
                    if (controllerChangedAgain || secondary === empty) {
                        secondary = AdCallback(controller, 3)
                        composer.updateRememberedValue(secondary)
                    }
                    val secondaryAction = secondary as () -> Unit
                    composer.endReplaceGroup()
                    BannerAds.MaxBanner(lifecycleOwner, adView, packedSize, primaryAction, secondaryAction, composer, 384)
                    composer.endReplaceGroup()
                } else {
                    // Any other ad type opens and closes an empty group, so the node gets no
                    // children.
                    composer.startReplaceGroup(318625592)
                    composer.endReplaceGroup()
                }
                // endNode closes the node opened by startReusableNode. Every ad branch passes
                // through here, including the empty one.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1399502142)
                // Without a loaded ad, a box 15% of the screen height stands in. The height is
                // converted from pixels to dp: 2400 px at density 3.0 is 800 dp, giving 120 dp.
                val displayMetrics: DisplayMetrics =
                    (composer.consume(LocalResources) as Resources).displayMetrics
                val heightDp = displayMetrics.heightPixels / displayMetrics.density
                androidx.compose.foundation.layout.BoxCalls.a(d0_2.e(d0_2.d(modifier, 1.0f), heightDp * 0.15f), composer, 0)
                composer.endReplaceGroup()
            }
            // When a scope comes back, it gets a restarter built from state, controller, modifier
            // and the original changed, not dirty. A restart then recomputes the dirty bits
            // itself.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ComposableRestarter(state, controller, modifier, changed, 6)
            }
        }

        /**
         * Hosts a given AdView through AndroidView and binds a release callback to it. Both the
         * factory and the release callback are AdViewBinder objects built around that adView.
         */
        @JvmStatic
        fun AdMobBannerView(adView: AdView, modifier: q_2, composerParam: l_2, changed: Int) {
            val composer = composerParam as r_2
            composer.startRestartGroup(1813434344)
            // adView is compared by instance and modifier by equality. Skipping needs both
            // unchanged (bits 1 and 4, giving 0x12) and bit 0 clear.
            val dirty = (if (composer.changedInstance(adView)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val wrapModifier = d0_2.q(modifier, 3)
                composer.startReplaceGroup(5004770)
                // changedInstance is asked again here instead of reading dirty. The factory is
                // therefore rebuilt whenever a different AdView object arrives.
                val viewChanged = composer.changedInstance(adView)
                var factory = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (viewChanged || factory === empty) {
                    factory = AdViewBinder(adView, 0)
                    composer.updateRememberedValue(factory)
                }
                val viewFactory = factory as (Context) -> AdView
                composer.endReplaceGroup()
                // update is null and defaults is 4, which AndroidViewCalls passes through as 4.
                androidx.compose.ui.viewinterop.AndroidViewCalls.AndroidView(viewFactory, wrapModifier, null, composer, 0, 4)
                composer.startReplaceGroup(5004770)
                val viewChangedAgain = composer.changedInstance(adView)
                var release = composer.rememberedValue()
                if (viewChangedAgain || release === empty) {
                    release = AdViewBinder(adView, 1)
                    composer.updateRememberedValue(release)
                }
                val onRelease = release as (AdView) -> Unit
                composer.endReplaceGroup()
                // The release callback is bound with adView's own change bits, dirty and 0xe. The
                // second argument is null.
                ViewLifecycle.BindLifecycle(adView, null, onRelease, composer, dirty and 0xe)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ShortComposableRestarter(adView, modifier, changed, 21)
            }
        }

        /**
         * Wraps content in a surface whose shape and two colors come from theme locals. Only
         * modifier is compared here, and only when the caller left its bits at 0.
         */
        @JvmStatic
        fun CardSurface(
            modifier: q_2,
            content: androidx.compose.runtime.internal.c_2,
            composerParam: l_2,
            changed: Int,
        ) {
            val composer = composerParam as r_2
            composer.startRestartGroup(-1370363415)
            // If the caller already set modifier's bits (changed and 6 is nonzero), they are
            // trusted as given. Content's bit 4 must come from changed for the skip test to match
            // 18.
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The shape is read from the value LocalShapesBridge.a provides, and both colors
                // from the ColorSchemeBridge.a local.
                val shape: CornerShape = (composer.consume(LocalShapesBridge.a) as E1_2).d
                val colorScheme = androidx.compose.material3.ColorSchemeBridge.a
                // Both elevation arguments are 0. Of the change bits, only modifier's are
                // forwarded.
                SurfaceBridge.a(
                    modifier, shape, ColorSchemeValues.F(composer.consume(colorScheme)), ColorSchemeValues.q(composer.consume(colorScheme)),
                    0.0f, 0.0f, content, composer, (dirty and 0xe) or 0xc00000, 112
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = androidx.compose.foundation.text.contextmenu.internal.CardSurfaceRestartBlock(modifier, content, changed, 7)
            }
        }

        /**
         * Text field bound to state.content, with a placeholder from a string resource. Edits go
         * to actions through a remembered TitleChangeHandler.
         */
        @JvmStatic
        fun DiaryTitleField(
            state: TitleState,
            actions: EditDiaryActions,
            modifier: q_2,
            composerParam: l_2,
            changed: Int,
        ) {
            val composer = composerParam as r_2
            composer.startRestartGroup(1573965445)
            // Uses the same skip rule as MissionAdBanner. state and actions are compared here, and
            // modifier's bit 7 must come from changed.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(actions)) 32 else 16)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val title = state.content
                val colorScheme = androidx.compose.material3.ColorSchemeBridge.a
                val colors = FieldColors(
                    ColorSchemeValues.q(composer.consume(colorScheme)),
                    ColorSchemeValues.s(composer.consume(colorScheme))
                )
                val textStyle = (composer.consume(N2.a) as L2_2).m
                // The placeholder string is looked up again on every composition that reaches this
                // line.
                val placeholder = StringResourceCalls.C(composer, 2131951801)
                val fieldModifier = androidx.compose.foundation.layout.k_2.n(
                    androidx.compose.foundation.FoundationCalls.background(
                        d0_2.g(d0_2.p(d0_2.d(modifier, 1.0f), 3), 88f, 0.0f, 2),
                        ColorSchemeValues.F(composer.consume(colorScheme)), (composer.consume(LocalShapesBridge.a) as E1_2).c
                    ),
                    16f
                )
                composer.startReplaceGroup(5004770)
                // The handler is rebuilt only when actions' bits equal 32, the changed pattern.
                // Otherwise the same handler instance is passed on each recomposition.
                val actionsChanged = (dirty and 0x70) == 32
                var handler = composer.rememberedValue()
                if (actionsChanged || handler === androidx.compose.runtime.Composer.Empty) {
                    handler = TitleChangeHandler(actions, 0)
                    composer.updateRememberedValue(handler)
                }
                val onTitleChange = handler as (String) -> Unit
                composer.endReplaceGroup()
                CoreComponents.TextField(
                    title, onTitleChange, fieldModifier, false, textStyle, null, null, false, 0, 0, null, null, null,
                    null, placeholder, colors, composer, 0, 32728
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = TitleFieldRestarter(state, actions, modifier, changed, 3)
            }
        }

        /**
         * Alert dialog with confirm and dismiss buttons. A remembered flag is shared by both
         * button handlers and by the result handler.
         */
        @JvmStatic
        fun MoodPickerDialog(actions: MoodPickerActions, composerParam: l_2, changed: Int) {
            val composer = composerParam as r_2
            composer.startRestartGroup(-1256185440)
            val dirty = (if (composer.changed(actions)) 4 else 2) or changed
            // Only actions is compared. Skipping needs bit 0 clear and actions unchanged, which
            // makes dirty and 3 equal 2.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1849434622)
                var stored = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // The flag is remembered with no key and starts from y_2.A(false). It keeps its
                // identity across recompositions for as long as this call stays in the
                // composition.
                if (stored === empty) {
                    stored = androidx.compose.runtime.y_2.A(false)
                    composer.updateRememberedValue(stored)
                }
                val visibleState = stored as b0_2
                composer.endReplaceGroup()
                val title = StringResourceCalls.C(composer, 2131951781)
                val confirmText = StringResourceCalls.C(composer, 2131951762)
                composer.startReplaceGroup(5004770)
                var confirmHandler = composer.rememberedValue()
                // Button handlers are created once and never rebuilt. They capture only the
                // remembered flag, whose identity never changes.
                if (confirmHandler === empty) {
                    confirmHandler = StateToggle(visibleState, 12)
                    composer.updateRememberedValue(confirmHandler)
                }
                val onConfirm = confirmHandler as () -> Unit
                // Confirm and dismiss differ only in their string resource and in the StateToggle
                // kind, 12 or 13.
                val confirmButton = DialogButtons.create(composer, false, confirmText, true, onConfirm)
                val dismissText = StringResourceCalls.C(composer, 2131951757)
                composer.startReplaceGroup(5004770)
                var dismissHandler = composer.rememberedValue()
                if (dismissHandler === empty) {
                    dismissHandler = StateToggle(visibleState, 13)
                    composer.updateRememberedValue(dismissHandler)
                }
                val dismissButton =
                    DialogButtons.create(composer, false, dismissText, true, dismissHandler as () -> Unit)
                val buttons = ButtonPair(confirmButton, dismissButton)
                composer.startReplaceGroup(-1633490746)
                // (dirty and 0xe) == 4 is actions' changed pattern. The result handler captures
                // actions, so a new actions rebuilds it.
                val actionsChanged = (dirty and 0xe) == 4
                var resultHandler = composer.rememberedValue()
                if (actionsChanged || resultHandler === empty) {
                    resultHandler = MoodPickerDismiss(actions, visibleState, 1)
                    composer.updateRememberedValue(resultHandler)
                }
                val onResult = resultHandler as (Any?) -> Unit
                composer.endReplaceGroup()
                com.torrovan.core.ui.Dialogs.alertDialog(title, null, buttons, onResult, false, null, composer, 0, 50)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = MoodPickerRestarter(actions, changed, 1) as (l_2, Int) -> Unit
            }
        }

        /**
         * Lazy grid with three fixed columns. Its items come from a remembered builder that
         * captures state and actions.
         */
        @JvmStatic
        fun YearMonthGrid(
            state: YearMonthState,
            actions: YearMonthActions,
            modifier: q_2,
            composerParam: l_2,
            changed: Int,
        ) {
            val composer = composerParam as r_2
            composer.startRestartGroup(504558619)
            // state is compared by instance, not equals, so a new but equal state still counts as
            // changed.
            val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changed(actions)) 32 else 16)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(3)
                val gridModifier = d0_2.p(d0_2.d(modifier, 1.0f), 3)
                // Padding is 20 on all four sides. Spacing between items is 12 vertically and 10
                // horizontally.
                val padding = 20f
                val contentPadding = DpPaddingValues(padding, padding, padding, padding)
                val verticalArrangement = androidx.compose.foundation.layout.j.g(12f)
                val horizontalArrangement = androidx.compose.foundation.layout.j.g(10f)
                composer.startReplaceGroup(-1633490746)
                // The content builder is rebuilt when actions changed or a new state instance
                // arrives. Here state is checked with changedInstance again rather than read from
                // dirty.
                val inputsChanged = ((dirty and 0x70) == 32) or composer.changedInstance(state)
                var content = composer.rememberedValue()
                if (inputsChanged || content === androidx.compose.runtime.Composer.Empty) {
                    // GridContentBuilder kind 27 captures state and actions. LazyVerticalGrid runs
                    // it to declare the grid's items.
                    content = GridContentBuilder(27, state, actions)
                    composer.updateRememberedValue(content)
                }
                val gridContent = content as (Any?) -> Unit
                composer.endReplaceGroup()
                androidx.compose.foundation.lazy.grid.LazyGridCalls.LazyVerticalGrid(
                    columns, gridModifier, null, contentPadding, verticalArrangement, horizontalArrangement, null,
                    false, null, gridContent, composer, 1772544, 916
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ComposableRestarter(state, actions, modifier, changed, 29)
            }
        }

        @JvmStatic
        fun OneTouchMissionScreen(
            viewModel: OneTouchViewModel?,
            ad: MissionAd,
            primaryAction: () -> Unit,
            secondaryAction: () -> Unit,
            onEvent: (Any?) -> Unit,
            composerParam: l_2,
            changed: Int,
        ) {
            // viewModel may be null. It is replaced by one loaded through the ViewModelStoreOwner
            // unless the caller marks the defaults as already resolved.
            var viewModelParam = viewModel
            val composer = composerParam as r_2
            composer.startRestartGroup(-1963694185)
            // Set on every path and used by the restarter. The skip test below fixes viewModel's
            // bits at 2, so only ad and the three callbacks decide. With all of them unchanged,
            // the mask is 2 + 16 + 128 + 1024 + 8192 = 9362; bit 0 must also be clear.
            val resolvedViewModel: OneTouchViewModel?
            if (((changed or 2 or (if (composer.changed(ad)) 32 else 16) or (if (composer.changedInstance(primaryAction)) 256 else 128)
                        or (if (composer.changedInstance(secondaryAction)) 2048 else 1024)
                        or (if (composer.changedInstance(onEvent)) 16384 else 8192)) and 0x2493) == 9362 && composer.skipping
            ) {
                composer.skipToGroupEnd()
                // When skipped, the passed viewModel is kept as is.
                resolvedViewModel = viewModelParam
            } else {
                // Defaults are resolved between startDefaults and endDefaults. If bit 0 of changed
                // is set and the defaults are still valid, that block is skipped and the caller's
                // viewModel is kept.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    // The owner comes from the composition; if none is present, this throws with
                    // the message below.
                    val owner: o0_2 = LocalOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = ConsentUi.viewModelFactory(owner, composer)
                    // Creation extras come from the owner when it is a q_2; otherwise the empty
                    // extras are used.
                    val extras: Extras = if (owner is androidx.lifecycle.q_2) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyExtras.empty
                    }
                    viewModelParam = ViewModelResolver.load(
                        OneTouchViewModel::class, owner, scope, extras, composer
                    ) as OneTouchViewModel
                }
                resolvedViewModel = viewModelParam
                composer.endDefaults()
                // The content is a remembered composable lambda, key 1353587826, wrapped by
                // ConsentUi.withConsent. It captures resolvedViewModel, ad and all three
                // callbacks.
                ConsentUi.withConsent(
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                        1353587826,
                        OneTouchContent(resolvedViewModel, ad, primaryAction, onEvent, secondaryAction), composer
                    ),
                    composer, 6
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restarter carries resolvedViewModel instead of the original viewModel
                // argument.
                restartScope.d = OneTouchRestarter(
                    resolvedViewModel, ad, primaryAction, secondaryAction, onEvent, changed, 0
                )
            }
        }

        /**
         * Full-screen container painted with a theme color. Its body is a remembered lambda built
         * from uiState, events and actions.
         */
        @JvmStatic
        fun OneTouchScaffold(
            uiState: OneTouchUiState,
            actions: OneTouchActions,
            events: OneTouchEvents,
            composerParam: l_2,
            changed: Int,
        ) {
            val composer = composerParam as r_2
            composer.startRestartGroup(-1589591012)
            // Skips only when bit 0 is clear and uiState, actions and events all compare equal: 2
            // + 16 + 128 = 146.
            if (((changed or (if (composer.changed(uiState)) 4 else 2) or (if (composer.changed(actions)) 32 else 16)
                        or (if (composer.changed(events)) 256 else 128)) and 0x93) == 146 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                CoreScaffold.container(
                    d0_2.c, null, null, null, null, 0,
                    ColorSchemeValues.p(composer.consume(androidx.compose.material3.ColorSchemeBridge.a)), 0L, null,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                        1091791943, OneTouchBody(uiState, 0, events, actions), composer
                    ),
                    composer, 805306374, 446
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ComposableRestarter(uiState, actions, events, changed, 3)
            }
        }

        /**
         * Draws a track in color and, on top of it, a bar painted with brush whose width follows
         * fraction of the track's measured width.
         */
        @JvmStatic
        fun ProgressBar(
            modifier: q_2,
            brush: F_2,
            color: Long,
            fraction: Float,
            composerParam: l_2,
            changed: Int,
        ) {
            val composer = composerParam as r_2
            composer.startRestartGroup(-2047013100)
            // brush is not compared. Its bit 4 must come from changed, and bit 0 must be clear,
            // for the 0x493 mask to equal 1170 (2 + 16 + 128 + 1024).
            if (((changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(color)) 256 else 128)
                        or (if (composer.changed(fraction)) 2048 else 1024)) and 0x493) == 1170 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1849434622)
                var stored = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // The measured size is remembered once without a key, starting at zero width and
                // zero height.
                if (stored === empty) {
                    val zero = 0L
                    stored = androidx.compose.runtime.y_2.A(PackedSize((zero and 0xffffffffL) or (zero shl 32)))
                    composer.updateRememberedValue(stored)
                }
                val sizeState = stored as b0_2
                composer.endReplaceGroup()
                val backgroundModifier = androidx.compose.foundation.FoundationCalls.background(modifier, color, GraphicsCalls.a)
                composer.startReplaceGroup(5004770)
                var recorder = composer.rememberedValue()
                // The SizeRecorder is remembered once, with sizeState, and passed to
                // onGloballyPositioned below.
                if (recorder === empty) {
                    recorder = SizeRecorder(sizeState, 9)
                    composer.updateRememberedValue(recorder)
                }
                val onSizeChanged = recorder as (Any?) -> Unit
                composer.endReplaceGroup()
                // Position tracking is attached after the background, so the recorded size is that
                // of the track the caller laid out.
                val sizedModifier = androidx.compose.ui.layout.LayoutModifiers.onGloballyPositioned(backgroundModifier, onSizeChanged)
                val measurePolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                val keyHash = composer.compositeKeyHashCode
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.k_2.c(composer, sizedModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                // The node is emitted the same way as in MissionAdBanner: created only while
                // inserting, then the four setters run in the same order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    Outlined.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                // Measured width (upper 32 bits) scaled by the fraction, capped at 1.
                val barWidth = (composer.consume(androidx.compose.ui.platform.LocalDensity) as DensityConverter)
                    .run { (((sizeState.value as PackedSize).packedValue shr 32).toInt() * (if (fraction > 1.0f) 1.0f else fraction)).toDp().value }
                // Worked example: a measured width of 600 px, fraction 0.25 and density 2 give 150
                // px, which is 75 dp. A fraction of 1.5 is capped to the full 600 px. Until a size
                // has been stored, the width reads 0, so the bar has no width.
                androidx.compose.foundation.layout.BoxCalls.a(
                    androidx.compose.foundation.FoundationCalls.background(
                        d0_2.c(d0_2.n(androidx.compose.ui.Modifier.Companion, barWidth), 1.0f), brush
                    ),
                    composer, 0
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ProgressBarRestarter(modifier, brush, color, fraction, changed)
            }
        }

        @JvmStatic
        fun SleepCard(uiState: SleepUiState, modifier: q_2?, composerParam: l_2, changed: Int) {
            var modifierParam = modifier
            val composer = composerParam as r_2
            composer.startRestartGroup(-1424981319)
            // Only uiState is compared. modifier's bits are forced to 0x30, so the 0x13 test
            // reaches 18 through uiState and bit 0 alone.
            if ((((if (composer.changed(uiState)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val baseModifier = androidx.compose.ui.Modifier.Companion
                // The card is built on Modifier.Companion, not on the passed modifier. After
                // composing, modifierParam is set to that base, so the restarter receives it.
                val cardModifier = d0_2.p(d0_2.d(baseModifier, 1.0f), 3)
                val colorScheme = androidx.compose.material3.ColorSchemeBridge.a
                val containerColor = ColorSchemeValues.h(composer.consume(colorScheme))
                val contentColor = ColorSchemeValues.i(composer.consume(colorScheme))
                // Container and content colors come from the color scheme local. The body is a
                // remembered lambda that captures uiState.
                SurfaceBridge.a(
                    cardModifier, (composer.consume(LocalShapesBridge.a) as E1_2).c, containerColor, contentColor, 0.0f, 0.0f,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-2088901292, ComposableContent(uiState, 1), composer),
                    composer, 12582912, 112
                )
                modifierParam = baseModifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ShortComposableRestarter(uiState, modifierParam, changed, 3)
            }
        }

        @JvmStatic
        fun WeekCalendarList(
            modifier: q_2,
            calendarState: com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState,
            calendarScrollPaged: Boolean,
            userScrollEnabled: Boolean,
            contentPadding: androidx.compose.foundation.layout.PaddingValues,
            dayContent: androidx.compose.runtime.internal.c_2,
            weekContent: (Any?) -> Unit,
            composerParam: l_2,
            changed: Int,
        ) {
            val composer = composerParam as r_2
            composer.startRestartGroup(-1257349904)
            // Each argument is compared only when the caller left its check bits at 0; a nonzero
            // value there is taken as given. The slots hold, in order, modifier, calendarState,
            // calendarScrollPaged, userScrollEnabled, a fixed false, contentPadding, dayContent,
            // two nulls and weekContent.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(calendarState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(calendarScrollPaged)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(userScrollEnabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // The fixed false and the two nulls still go through the composer, so the mask has
                // bits for all ten parameters of this call.
                dirty = dirty or (if (composer.changed(false)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(dayContent)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(weekContent)) 536870912 else 268435456)
            }
            // The second argument is false only when all ten slots show the unchanged pattern
            // 0x12492492. composer.N takes it together with bit 0 to decide whether to compose.
            if (composer.N(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                val listState = calendarState.listState
                // calendarScrollPaged's bits move from slot 2 down to slot 0 (shr 6, then and 0xe)
                // for this call, and 0x180 is added.
                val flingBehavior = com.kizitonwose.calendar.compose.CalendarDefaultsCalls.d(
                    calendarScrollPaged, listState, composer, ((dirty shr 6) and 0xe) or 0x180
                )
                // The row content is rebuilt when calendarState, weekContent, calendarScrollPaged,
                // dayContent or either null slot reports changed. Each test compares that slot's
                // three bits with its changed pattern; for calendarState, dirty and 0x70 must
                // equal 32.
                val inputsChanged = ((dirty and 0x70) == 32) or ((0x70000000 and dirty) == 536870912) or
                    ((dirty and 0x380) == 256) or ((dirty and 0x1c00000) == 8388608) or
                    ((0x380000 and dirty) == 1048576) or ((0xe000000 and dirty) == 67108864)
                var content = composer.rememberedValue()
                if (inputsChanged || content === androidx.compose.runtime.Composer.Empty) {
                    content = com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarListContent(
                        calendarState, weekContent, calendarScrollPaged, dayContent
                    )
                    composer.updateRememberedValue(content)
                }
                // Bits are repacked for LazyRow. modifier stays in 0xe, contentPadding moves from
                // 0x70000 down 9 to 0x380, the fixed false moves from 0xe000 down 3 to 0x1c00, and
                // userScrollEnabled moves from 0x1c00 up 12 to 0x1c00000.
                androidx.compose.foundation.lazy.LazyListCalls.LazyRow(
                    modifier, listState, contentPadding, null, null, flingBehavior, userScrollEnabled, null,
                    content as (Any?) -> Unit, composer,
                    (dirty and 0xe) or ((dirty shr 9) and 0x380) or ((dirty shr 3) and 0x1c00) or ((dirty shl 12) and 0x1c00000),
                    304
                )
            } else {
                // When skipped, the previous row and its remembered content stay as they were.
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarListRestarter(
                    modifier, calendarState, calendarScrollPaged, userScrollEnabled, contentPadding, dayContent,
                    weekContent, changed
                )
            }
        }

        /**
         * Runs the handler for an element that was never delivered. Whatever it throws is wrapped,
         * with the element in the message, and reported through the context's exception handling
         * instead of reaching the caller.
         */
        @JvmStatic
        fun callUndeliveredElement(
            onUndeliveredElement: (Any?) -> Unit,
            element: Any?,
            context: kotlin.coroutines.CoroutineContext,
        ) {
            var exception: UndeliveredElementException? = null
            try {
                onUndeliveredElement(element)
            } catch (e: Throwable) {
                // Throwable is caught, not just Exception, so errors from the handler are reported
                // the same way. The original is kept as the cause.
                exception = UndeliveredElementException("Exception in undelivered element handler for $element", e)
            }
            if (exception != null) {
                kotlinx.coroutines.handleCoroutineException(context, exception)
            }
        }

        @JvmStatic
        fun create(
            first: D_2,
            second: D_2,
            third: androidx.activity.E_2,
            fourth: androidx.activity.E_2,
        ): androidx.activity.G_2 {
            return androidx.activity.G_2(first, second, third, fourth)
        }

        /**
         * The normal and morning-call routes share the same fixed parts and differ only in the
         * morning_call query value. StringConcat.concat decides where alarmId goes.
         */
        @JvmStatic
        fun editAlarmRoute(alarmId: Int): String {
            return text.StringConcat.concat(alarmId, "edit_alarm/main/", "?morning_call=false")
        }

        @JvmStatic
        fun editMorningCallAlarmRoute(alarmId: Int): String {
            return text.StringConcat.concat(alarmId, "edit_alarm/main/", "?morning_call=true")
        }

        @JvmStatic
        fun isSame(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun getBreakStrategy(view: AppCompatTextView): Int {
            return view.breakStrategy
        }

        @JvmStatic
        fun getHyphenationFrequency(view: AppCompatTextView): Int {
            return view.hyphenationFrequency
        }

        @JvmStatic
        @Throws(IOException::class)
        fun detectImageFormat(stream: InputStream): com.facebook.imageformat.ImageFormat {
            // headerLength comes from the lazily created check settings, and at most that many
            // bytes are read into header.
            val checker = (com.facebook.imageformat.ImageFormatCheckSettings.c as Lazy<*>).value as com.facebook.imageformat.ImageFormatCheckSettings
            val headerLength = checker.a
            val header = ByteArray(headerLength)
            // Reads the header without consuming the stream when mark is supported.
            val readCount = if (stream.markSupported()) {
                try {
                    stream.mark(headerLength)
                    // reset runs in finally, so even a failed read leaves a mark-supporting stream
                    // at its start for whoever reads it next.
                    StreamReads.readFully(stream, headerLength, header)
                } finally {
                    stream.reset()
                }
            } else {
                // Without mark support, the header bytes are consumed from stream and are not
                // restored.
                StreamReads.readFully(stream, headerLength, header)
            }
            val unknown = com.facebook.imageformat.ImageFormat.UNKNOWN
            var format: com.facebook.imageformat.ImageFormat = run detect@{
                // This branch needs at least 20 bytes and checks header at offsets 0 and 8. If
                // both match, the answer is decided inside it and never falls through to the other
                // checks.
                if (readCount >= 20) {
                    val prefix = HeifSignatures.headerPrefix
                    if (HeifSignatures.matches(header, 0, prefix)) {
                        val marker = HeifSignatures.typeMarker
                        if (HeifSignatures.matches(header, 8, marker)) {
                            if (readCount < 20 || !HeifSignatures.matches(header, 0, prefix) ||
                                !HeifSignatures.matches(header, 8, marker)
                            ) {
                                throw IllegalStateException("Check failed.")
                            }
                            // The pattern at offset 12 tells the variants apart: brandFirst gives
                            // the simple form, brandSecond the lossless form, and brandThird the
                            // extended forms.
                            if (HeifSignatures.matches(header, 12, HeifSignatures.brandFirst)) {
                                return@detect com.facebook.imageformat.DefaultImageFormats.WEBP_SIMPLE
                            }
                            if (HeifSignatures.matches(header, 12, HeifSignatures.brandSecond)) {
                                return@detect com.facebook.imageformat.DefaultImageFormats.WEBP_LOSSLESS
                            }
                            // The extended forms need byte 20, so at least 21 bytes. Bit value 2
                            // there means animated, otherwise bit value 16 means alpha, otherwise
                            // plain extended. A byte 20 of 0x12 has both bits and is reported as
                            // animated, because 2 is tested first.
                            if (readCount >= 21) {
                                val brand = HeifSignatures.brandThird
                                if (HeifSignatures.matches(header, 12, brand)) {
                                    val brandMatches = HeifSignatures.matches(header, 12, brand)
                                    val hasFlag2 = (header[20].toInt() and 2) == 2
                                    if (brandMatches && hasFlag2) {
                                        return@detect com.facebook.imageformat.DefaultImageFormats.WEBP_ANIMATED
                                    }
                                    val brandMatchesAgain = HeifSignatures.matches(header, 12, brand)
                                    val hasFlag16 = (header[20].toInt() and 0x10) == 16
                                    if (brandMatchesAgain && hasFlag16) {
                                        return@detect com.facebook.imageformat.DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA
                                    }
                                    return@detect com.facebook.imageformat.DefaultImageFormats.WEBP_EXTENDED
                                }
                            }
                            return@detect unknown
                        }
                    }
                }
                // Each remaining check first makes sure enough bytes were read for its signature,
                // then compares from offset 0. The first match wins.
                if (readCount >= 3 && ByteMatching.matchesAt(header, 0, com.facebook.imageformat.ImageFormatSignatures.b)) {
                    return@detect com.facebook.imageformat.DefaultImageFormats.JPEG
                }
                if (readCount >= 8 && ByteMatching.matchesAt(header, 0, com.facebook.imageformat.ImageFormatSignatures.d)) {
                    return@detect com.facebook.imageformat.DefaultImageFormats.PNG
                }
                if (readCount >= 6 && (ByteMatching.matchesAt(header, 0, com.facebook.imageformat.ImageFormatSignatures.f) ||
                            ByteMatching.matchesAt(header, 0, com.facebook.imageformat.ImageFormatSignatures.g))
                ) {
                    return@detect com.facebook.imageformat.DefaultImageFormats.GIF
                }
                val fourthPattern = com.facebook.imageformat.ImageFormatSignatures.h
                if (readCount >= fourthPattern.size && ByteMatching.matchesAt(header, 0, fourthPattern)) {
                    return@detect com.facebook.imageformat.DefaultImageFormats.BMP
                }
                val fifthPattern = com.facebook.imageformat.ImageFormatSignatures.j
                if (readCount >= fifthPattern.size && ByteMatching.matchesAt(header, 0, fifthPattern)) {
                    return@detect com.facebook.imageformat.DefaultImageFormats.ICO
                }
                val boxMatches: Boolean
                // This check needs 12 bytes: a big-endian size of at least 8 in bytes 0 to 3, one
                // pattern at offset 4 and another at offset 8. Bytes 00 00 00 1C give a size of
                // 28, which passes the size test.
                if (readCount >= 12) {
                    // Big-endian box size from the first four bytes.
                    val boxSize = if (header.size < 4) {
                        -1
                    } else {
                        ((header[0].toInt() and 0xff) shl 24) or ((header[1].toInt() and 0xff) shl 16) or
                            ((header[2].toInt() and 0xff) shl 8) or (header[3].toInt() and 0xff)
                    }
                    boxMatches = if (boxSize >= 8 && ByteMatching.matchesAt(header, 4, com.facebook.imageformat.ImageFormatSignatures.r)) {
                        ByteMatching.matchesAt(header, 8, com.facebook.imageformat.ImageFormatSignatures.s)
                    } else {
                        false
                    }
                } else {
                    boxMatches = false
                }
                if (boxMatches) {
                    return@detect com.facebook.imageformat.DefaultImageFormats.AVIF
                }
                var brandListMatches = false
                // This test reads only header[3] as the size. It is a signed byte, so a value of
                // 0x80 or more is negative and fails. Then it needs the pattern at offset 4 and
                // any listed brand at offset 8.
                if (readCount >= 12 && header[3] >= 8 &&
                    ByteMatching.matchesAt(header, 4, com.facebook.imageformat.ImageFormatSignatures.l)
                ) {
                    for (brand in com.facebook.imageformat.ImageFormatSignatures.m) {
                        if (ByteMatching.matchesAt(header, 8, brand)) {
                            brandListMatches = true
                            break
                        }
                    }
                }
                if (brandListMatches) {
                    return@detect com.facebook.imageformat.DefaultImageFormats.HEIF
                }
                if (readCount >= 4 && ByteMatching.matchesAt(header, 0, com.facebook.imageformat.ImageFormatSignatures.q)) {
                    return@detect com.facebook.imageformat.DefaultImageFormats.DNG
                }
                // Needs ImageFormatSignatures.p bytes, and then either of two signatures at offset
                // 0.
                if (readCount >= com.facebook.imageformat.ImageFormatSignatures.p &&
                    (ByteMatching.matchesAt(header, 0, com.facebook.imageformat.ImageFormatSignatures.n) ||
                            ByteMatching.matchesAt(header, 0, com.facebook.imageformat.ImageFormatSignatures.o))
                ) {
                    return@detect com.facebook.imageformat.DefaultImageFormats.BINARY_XML
                }
                unknown
            }
            // DNG is recognized but reported as unknown, so callers never receive DNG from this
            // method.
            if (format == com.facebook.imageformat.DefaultImageFormats.DNG) {
                format = unknown
            }
            if (format !== unknown) {
                return format
            }
            return unknown
        }

        @JvmStatic
        fun hashedKeys(source: KeySource): ArrayList<String> {
            try {
                // The result is always a one-element list.
                val list = ArrayList<String>(1)
                val bytes = source.value.toByteArray(Charset.forName("UTF-8"))
                val hash = try {
                    val digest = MessageDigest.getInstance("SHA-1")
                    digest.update(bytes, 0, bytes.size)
                    // The SHA-1 of the UTF-8 bytes is encoded with Base64 flags 11, which are
                    // URL_SAFE, NO_WRAP and NO_PADDING. The 20-byte digest becomes 27 characters
                    // that use - and _ and have no trailing =.
                    Base64.encodeToString(digest.digest(), 11)
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                }
                list.add(hash)
                return list
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun newCoroutineConnection(
            holder: CompositeHolder,
            name: String,
            mode: Int,
        ): androidx.room.coroutines.e_2 {
            return androidx.room.coroutines.e_2(holder, name, mode)
        }

        @JvmStatic
        fun newDefaultCoroutineConnection(holder: CompositeHolder): androidx.room.coroutines.e_2 {
            return androidx.room.coroutines.e_2(holder)
        }

        /**
         * The query value is the boolean's text; true gives
         * "initial_popup/notification_permission?can_request_by_system=true".
         */
        @JvmStatic
        fun notificationPermissionRoute(canRequestBySystem: Boolean): String {
            return "initial_popup/notification_permission?can_request_by_system=$canRequestBySystem"
        }

        @JvmStatic
        fun refreshSharedSession() {
            try {
                // The repository is looked up from FirebaseApp only once. If that lookup throws,
                // for example when no default app has been initialized, the field stays unset and
                // the next call tries again.
                if (!::sharedSessionRepository.isInitialized) {
                    sharedSessionRepository = ((com.google.firebase.FirebaseApp.getInstance()
                        .get(com.google.firebase.sessions.o_2::class.java) as com.google.firebase.sessions.o_2)
                            as com.google.firebase.sessions.i_2).o.get() as V_2
                }
                // b() runs only while the repository's flag i is set. Any exception in this block,
                // including one from b(), is swallowed, so callers never see it.
                if (sharedSessionRepository.i) {
                    sharedSessionRepository.b()
                }
            } catch (e: Exception) {
                // Errors are ignored.
            }
        }

        @JvmStatic
        fun toAndroidColorSpace(colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace): ColorSpace? {
            // Only the two BT.2020 transfer variants are mapped, by equality with the ColorSpaces
            // constants. Every other color space, including sRGB, gives null.
            if (colorSpace == androidx.compose.ui.graphics.colorspace.ColorSpaces.Bt2020Hlg) {
                return ColorSpace.get(ColorSpace.Named.BT2020_HLG)
            }
            if (colorSpace == androidx.compose.ui.graphics.colorspace.ColorSpaces.Bt2020Pq) {
                return ColorSpace.get(ColorSpace.Named.BT2020_PQ)
            }
            return null
        }

        @JvmStatic
        fun readInt(source: BufferedInput): Int {
            try {
                val buffer = source.buffer
                // require(1) throws EOFException on an empty source before any parsing starts.
                source.require(1L)
                // Accepts an optional leading '-' followed by digits.
                var index = 0L
                // Scans ahead without consuming. Each pass asks request for one more byte, and the
                // loop stops at the end of input or at the first byte that is neither a digit nor
                // a leading '-'.
                while (true) {
                    val next = index + 1L
                    if (!source.request(next)) {
                        break
                    }
                    val digit = buffer.get(index)
                    if (digit >= 48 && digit <= 57 || index == 0L && digit.toInt() == 45) {
                        index = next
                        continue
                    }
                    // A first byte that is neither a digit nor '-' fails as NumberFormatException
                    // with its hex value, which is rethrown as IOException below.
                    if (index == 0L) {
                        throw NumberFormatException("Expected a digit or '-' but was 0x" + digit.toString(16))
                    }
                    break
                }
                val value = buffer.readDecimalLong()
                val rest = source.readUtf8LineStrict(Long.MAX_VALUE)
                // readDecimalLong consumes the number, and readUtf8LineStrict consumes the rest of
                // the line, which must be empty. "42\n" returns 42. "42 \n" leaves the rest as " "
                // and throws "expected an int but was "42 "". "-5\n" parses but is rejected as
                // negative, and 2147483648 is rejected as too large.
                if (value < 0L || value > 2147483647L || rest.length > 0) {
                    throw IOException("expected an int but was \"" + value + rest + "\"")
                }
                return value.toInt()
            } catch (e: NumberFormatException) {
                // A NumberFormatException, whether from the first-byte check or from
                // readDecimalLong, is rethrown as IOException with the same message. Callers
                // therefore handle a single exception type.
                throw IOException(e.message)
            }
        }
    }
}
