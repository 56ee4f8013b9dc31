/*
 * One Function1 class carries several unrelated bodies, chosen by kind, each of which casts its
 * four stored values to the types it needs. Kinds 0 and 1 build the ad views for the layouts in
 * AdLayoutKt. Kind 2 appends one sum per line to a list, and kind 3 conditionally creates and
 * records a session object. Kind 4 runs one Recomposer frame, kind 5 inflates a calendar view, and
 * any other kind hands TLS pinning values to a builder. Callers must put values of the exact cast
 * types in the matching slots, because a mismatch throws ClassCastException at invoke time, not at
 * construction.
 */
package app.ads.ui

import android.content.Context
import android.os.Trace
import android.view.LayoutInflater
import android.view.View
import androidx.collection.W_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.q_2
import androidx.compose.foundation.lazy.grid.r_2
import androidx.compose.foundation.lazy.layout.e0_2
import androidx.compose.foundation.text.G_2
import androidx.compose.foundation.text.V_2
import androidx.compose.runtime.F_2
import androidx.compose.runtime.K_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.snapshots.i_2
import androidx.compose.runtime.x_2
import androidx.compose.ui.text.input.B_2
import androidx.compose.ui.text.input.H_2
import androidx.compose.ui.text.input.k_2
import androidx.lifecycle.LifecycleOwner
import calendar.CalendarDayBinder
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.kizitonwose.calendarview.CalendarView
import io.ktor.network.tls.TLSConfigBuilder
import io.ktor.network.tls.TLSKt
import javax.net.ssl.X509TrustManager
import kotlin.jvm.internal.Ref

/**
 * Function object whose behaviour is selected by [kind]; kinds 0 and 1 create the
 * views shown by the ad layouts.
 */
class AdLayoutLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * This constructor fixes kind at 2 and drops its ignored parameter, so the r_2 value ends up
     * in the fourth slot.
     */
    constructor(
        first: ArrayList<*>?,
        second: Ref.IntRef,
        third: List<*>,
        ignored: Int,
        fourth: r_2
    ) : this(first, second, third, fourth, 2)

    /**
     * The argument p1 depends on kind. It is a Context for kinds 0, 1 and 5, a line for 2, a state
     * for 3, a frame time Long for 4, and a TLSConfigBuilder otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val adView = first as AdView
                val lifecycleOwner = second as LifecycleOwner
                val onLoaded = third as () -> Unit
                val onFailure = fourth as () -> Unit
                val context = p1 as Context
                // Any exception while wiring the ad becomes a plain empty View on the given
                // context, so composition continues without the ad.
                runCatching {
                    if (adView.parent != null) {
                        // The ad view is already attached elsewhere, so show an empty view instead
                        View(context.applicationContext)
                    } else {
                        // This replaces any listener already on the AdView, and only load success
                        // and load failure reach the callbacks.
                        adView.adListener = object : AdListener() {
                            override fun onAdLoaded() {
                                onLoaded()
                            }

                            override fun onAdFailedToLoad(error: LoadAdError) {
                                onFailure()
                            }
                        }
                        // An AdViewLifecycleObserver of kind 0 is registered on the owner's
                        // lifecycle each time this branch returns the ad view itself.
                        lifecycleOwner.lifecycle.addObserver(AdViewLifecycleObserver(0, adView, lifecycleOwner))
                        adView
                    }
                }.getOrElse { View(context) }
            }

            1 -> {
                val adView = first as MaxAdView
                val lifecycleOwner = second as LifecycleOwner
                val onLoaded = third as () -> Unit
                val onFailure = fourth as () -> Unit
                val context = p1 as Context
                runCatching {
                    if (adView.parent != null) {
                        // The ad view is already attached elsewhere, so show an empty view instead
                        View(context.applicationContext)
                    } else {
                        // MaxAdViewAdListener requires every callback to be implemented, but only
                        // load success and load failure are forwarded here.
                        adView.setListener(object : MaxAdViewAdListener {
                            override fun onAdLoaded(ad: MaxAd) {
                                onLoaded()
                            }

                            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                                onFailure()
                            }

                            override fun onAdDisplayed(ad: MaxAd) {}

                            override fun onAdHidden(ad: MaxAd) {}

                            override fun onAdClicked(ad: MaxAd) {}

                            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

                            override fun onAdExpanded(ad: MaxAd) {}

                            override fun onAdCollapsed(ad: MaxAd) {}
                        })
                        // Auto refresh has its own runCatching, so a failure in it does not stop
                        // the observer from being added or the view from being returned.
                        runCatching { adView.startAutoRefresh() }
                        lifecycleOwner.lifecycle.addObserver(AdViewLifecycleObserver(1, adView, lifecycleOwner))
                        adView
                    }
                }.getOrElse { View(context) }
            }

            2 -> {
                // prefixSums may be null; in that case the sum is still computed but not stored.
                val prefixSums = first as MutableList<Int>?
                val coveredCount = second as Ref.IntRef
                val itemsAvailable = third as List<Any?>
                val rangesToCover = fourth as r_2
                val line = p1 as e0_2
                // If line.e is null, count is 0, the loop is skipped and 0 is added.
                val count = line.e?.a() ?: 0
                var sum = 0
                for (j in 0 until count) {
                    // Sizes are packed: width in the high 32 bits, height in the low 32 bits
                    val rangeStart = if (rangesToCover.q == Orientation.Vertical) line.e(j) else line.e(j) shr 32
                    // toInt keeps the low 32 bits of each value. For a packed value of
                    // 0x0000014000000064, the sum grows by 100 when the orientation is Vertical
                    // and by 320 otherwise.
                    sum += rangeStart.toInt()
                }
                prefixSums?.add(sum)

                // coveredCount grows by one per call until it equals itemsAvailable.size, then
                // stays at that value.
                if (coveredCount.element != itemsAvailable.size) {
                    coveredCount.element++
                }
                // Kind 2 matters only for its side effects on the two lists and the counter.
                Unit
            }

            3 -> {
                val searchWithinIndicator = first as V_2
                val defaultImeOptions = second as B_2
                val internalTokenRecognizer = third as androidx.compose.ui.text.input.A_2
                val textFieldDelegate = fourth as k_2
                val state = p1 as K_2
                // When searchWithinIndicator.b() is false, nothing is started, and G_2() is
                // returned in both cases.
                if (searchWithinIndicator.b()) {
                    val mediaRouteButton = searchWithinIndicator.d
                    val audible = searchWithinIndicator.v
                    val phones = searchWithinIndicator.w
                    val lastTokenHolder = Ref.ObjectRef<Any?>()

                    // lastTokenHolder is passed to q_2 while still empty; its element is set only
                    // after the session object exists below.
                    val mediaRouteActionProvider = q_2(mediaRouteButton, 3, audible, lastTokenHolder)
                    val inputSession = defaultImeOptions.a

                    // Start the input on the platform service
                    inputSession.a(internalTokenRecognizer, textFieldDelegate, mediaRouteActionProvider, phones)

                    // Create the session object and record it as the current one
                    val currentSession = H_2(defaultImeOptions, inputSession)
                    // The same session object is stored in defaultImeOptions.b, in lastTokenHolder
                    // and in searchWithinIndicator.e, so all three refer to one instance.
                    defaultImeOptions.b.set(currentSession)
                    lastTokenHolder.element = currentSession

                    searchWithinIndicator.e = currentSession
                }
                G_2()
            }

            4 -> {
                val threadLocalRef = first as Recomposer
                val datePickerPickerType = second as MutableList<Any?>
                val mutationExecutionParameters = third as MutableList<Any?>
                val atomicReference = fourth as n0_2
                val rangeEnd = p1 as Long

                // The animation step runs with frame time rangeEnd only when threadLocalRef.D()
                // returns true, and its trace section is closed even if it throws.
                if (threadLocalRef.D()) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        threadLocalRef.a.d(rangeEnd)
                        i_2.f()
                    } finally {
                        Trace.endSection()
                    }
                }

                Trace.beginSection("Recomposer:recompose")
                try {
                    threadLocalRef.O()

                    // Take the pending work while holding the lock
                    synchronized(threadLocalRef.b) {
                        // Both pending collections are copied and cleared inside one lock on
                        // threadLocalRef.b, so each entry is taken once per frame.
                        val pending = threadLocalRef.i
                        for (index in 0 until pending.size) {
                            mutationExecutionParameters.add(pending[index] as F_2)
                        }
                        threadLocalRef.i.clear()

                        val invalidated = threadLocalRef.h
                        val invalidatedItems = invalidated.a
                        for (index in 0 until invalidated.c) {
                            datePickerPickerType.add(invalidatedItems[index] as F_2)
                        }
                        threadLocalRef.h.g()

                        // The frame slot must hold b_2.b at this point; otherwise m0_2.b is called
                        // with "frame not pending". In both cases the slot is then reset to null.
                        if (atomicReference.a !== androidx.compose.runtime.b_2.b) {
                            m0_2.b("frame not pending")
                        }
                        atomicReference.a = null
                    }

                    // changedComposers is shared by every M call in this frame, and each non-null
                    // result of M is queued with the drained entries for the apply loop below.
                    val changedComposers = W_2()
                    try {
                        for (index in 0 until datePickerPickerType.size) {
                            threadLocalRef.M(datePickerPickerType[index] as F_2, changedComposers)?.let {
                                mutationExecutionParameters.add(it)
                            }
                        }
                    } finally {
                        // Reset the lists even in an exceptional case
                        datePickerPickerType.clear()
                    }

                    // Changes are applied in list order: first the entries drained from i, then
                    // those returned by M.
                    try {
                        for (changeIndex in 0 until mutationExecutionParameters.size) {
                            (mutationExecutionParameters[changeIndex] as x_2).d()
                        }
                    } finally {
                        // Clearing in finally leaves the list empty even when a d() call throws,
                        // and the outer finally still ends the recompose trace section.
                        mutationExecutionParameters.clear()
                    }

                    // C() runs under the same lock only after every queued change has been
                    // applied.
                    synchronized(threadLocalRef.b) {
                        threadLocalRef.C()
                    }
                } finally {
                    Trace.endSection()
                }
            }

            5 -> {
                val selectedDate = first as V0_2
                val secondaryDate = second as V0_2
                val collapseAction = third as b0_2
                val settings = fourth as Function1<*, *>
                val context = p1 as Context
                // Calendar layout resource
                val calendarXml = LayoutInflater.from(context).inflate(
                    2131558489,
                    null,
                    false
                )
                // The cast requires the inflated layout's root to be a CalendarView; any other
                // root throws ClassCastException.
                val calendarView = calendarXml as CalendarView
                // With a null itemAnimator, the calendar's RecyclerView skips item change
                // animations when days are rebound.
                calendarView.itemAnimator = null
                // The binder gets both dates, the collapse action, settings and the calendar view
                // itself.
                calendarView.dayBinder =
                    CalendarDayBinder(selectedDate, secondaryDate, collapseAction, settings, calendarView, 5)
                calendarView
            }

            else -> {
                // Every kind outside 0 to 5 reaches this branch. Here TLSKt.a gets the trust
                // manager, the two algorithm strings, the pin list and the builder, and its result
                // is returned.
                val truster = first as X509TrustManager
                val pinningAlgorithm = second as String
                val pinsBase64 = third as MutableList<String>
                val defaultAlgorithm = fourth as String
                val builder = p1 as TLSConfigBuilder
                TLSKt.a(truster, pinningAlgorithm, pinsBase64, defaultAlgorithm, builder)
            }
        }
}
