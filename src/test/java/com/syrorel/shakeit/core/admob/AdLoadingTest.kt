/*
 * Checks the native ad slot state and the native ad cache. The first test builds AdStateProvider
 * from an ad id result, a Compose state holding the loaded ad, and 1, and checks the state it
 * returns before and after an ad is held. The second test places a snapshot of a given age in
 * NativeAdCache and calls loadNativeAdInternal with every consent category granted. A snapshot one
 * minute old returns the cached ad; one a millisecond older starts a load that must end in
 * IllegalStateException. The cache is cleared after each test.
 */
package com.syrorel.shakeit.core.admob

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.ads.nativead.NativeAd
import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.core.consent.ConsentCategory
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.ConsentSnapshot
import com.syrorel.shakeit.core.consent.ConsentStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoadingTest {
    /**
     * Grants every category, both through isGranted and through the single snapshot its state flow
     * emits.
     */
    private val allowed = object : ConsentDependent {
        private val snapshot = ConsentSnapshot(ConsentCategory.entries.associateWith { ConsentStatus.GRANTED })
        override fun isGranted(category: ConsentCategory) = true
        override fun getConsentState() = flowOf(snapshot)
    }
    private val analytics = object : AnalyticsClient {
        override fun logScreenView(screenName: String) {}
    }
    /**
     * A native ad with fixed texts, no icon and no rating; destroy does nothing, so both tests can
     * reuse it.
     */
    private val ad = object : NativeAd() {
        override fun getHeadline() = "h"
        override fun getBody() = "b"
        override fun getCallToAction() = "c"
        override fun getIcon(): Image? = null
        override fun getStarRating(): Double? = null
        override fun destroy() {}
    }

    @After
    fun clearCache() = NativeAdCache.ads.clear()

    @Test
    fun slotStateFollowsTheAdIdAndTheLoadedAd() {
        val held = mutableStateOf<NativeAd?>(null)
        // With no ad held, both a unit id and AdMobConfig give the loading state, while an empty
        // id gives none.
        assertSame(NativeAdLoading, AdStateProvider(AdIdSuccess("unit"), held, 1).invoke())
        assertSame(NativeAdLoading, AdStateProvider(AdMobConfig, held, 1).invoke())
        assertSame(NativeAdNone.INSTANCE, AdStateProvider(AdIdEmpty, held, 1).invoke())
        held.value = ad
        // Once an ad is held, a unit id gives success wrapping that ad, compared by equality
        // rather than identity.
        assertEquals(NativeAdSuccess(ad), AdStateProvider(AdIdSuccess("unit"), held, 1).invoke())
    }

    @Test
    fun aNativeAdYoungerThanAMinuteIsReusedAnOlderOneIsLoadedAgain() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Exactly 60 000 ms old is still reused and 60 001 ms is not, so the one-minute limit is
        // inclusive.
        NativeAdCache.ads["unit"] = NativeAdSnapshot(SystemClock.elapsedRealtime() - 60_000L, ad)
        assertSame(ad, loadNativeAdInternal(allowed, context, "unit", analytics))

        NativeAdCache.ads["unit"] = NativeAdSnapshot(SystemClock.elapsedRealtime() - 60_001L, ad)
        // Runs on Default so this thread can keep idling the main looper; runCatching turns the
        // failure into a result to inspect.
        val load = async(Dispatchers.Default) { runCatching { loadNativeAdInternal(allowed, context, "unit", analytics) } }
        // The ad network answers on the main thread.
        while (!load.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(load.await().exceptionOrNull() is IllegalStateException)
    }
}
