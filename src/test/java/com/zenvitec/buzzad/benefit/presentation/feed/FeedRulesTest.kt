/*
 * Plain JUnit tests, with no Robolectric, that call FeedObjectsHolder, FeedObjectsLoader and
 * ProfileValidationServiceImpl directly. ad wraps a bare Ad with only an id and an expiry that
 * defaults to never, and config builds a unit-1 feed config with articles on or off.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService
import com.zenvitec.buzzad.benefit.profile.domain.service.impl.ProfileValidationServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The rules the feed's cache, its load completion and the profile checks rest on. */
class FeedRulesTest {
    private fun ad(id: Long, expiresAt: Long = Long.MAX_VALUE) = NativeAd(Ad().apply { this.id = id }, expiresAt)

    private fun config(articles: Boolean) = FeedConfig.Builder(null, "unit-1").articlesEnabled(articles).build()

    @Test
    fun theCacheMergesAdsByIdKeepingTheOldOrderAndDropsExpiredAdsOnRead() {
        val holder = FeedObjectsHolder()
        val loader = FeedObjectsLoader(config(false))
        holder.update("unit-1", loader, listOf(ad(1), ad(2)), emptyList())
        // Trace: the first update stores 1 and 2; the second brings 2 again, 3 new and 4 with
        // expiry 0. get gives 1, 2, 3: 2 is not doubled, old entries keep their order, and 4 is
        // left out as expired, while feedObjectsMap still holds all four since expired ads are
        // dropped only on read.
        holder.update("unit-1", loader, listOf(ad(2), ad(3), ad(4, expiresAt = 0)), emptyList())

        assertEquals(listOf(1L, 2L, 3L), holder.get("unit-1")!!.ads.map { it.ad.id })
        assertEquals(4, holder.feedObjectsMap["unit-1"]!!.ads.size)
        // A unit never updated reads as null, not as an empty set.
        assertNull(holder.get("unit-2"))
    }

    @Test
    fun aUnitStoredWithoutAdsReadsAsNoneAndTakesLaterAds() {
        val holder = FeedObjectsHolder()
        val loader = FeedObjectsLoader(config(false))
        // Null ads still store the unit, with no ads; a later update adds to it as usual.
        holder.update("unit-1", loader, null, emptyList())
        assertEquals(0, holder.get("unit-1")!!.ads.size)

        holder.update("unit-1", loader, listOf(ad(1)), emptyList())
        assertEquals(listOf(1L), holder.get("unit-1")!!.ads.map { it.ad.id })
    }

    @Test
    fun aFailedAdLoadIsAnErrorOnlyWhenArticlesAreOffOrFailedToo() {
        val results = mutableListOf<Any?>()
        val listener = object : FeedObjectsLoader.OnFeedObjectsLoadedListener {
            override fun onFeedObjectsLoaded(nativeAds: List<NativeAd>, nativeArticles: List<NativeArticle>) {
                results.add(nativeArticles)
            }

            override fun onError(adError: AdError) {
                results.add(adError)
            }
        }
        val noFill = AdError(AdError.AdErrorType.NO_FILL)

        val withArticles = FeedObjectsLoader(config(true)).apply {
            setOnFeedObjectsLoadedListener(listener)
            // Fields are set by hand as if both loads had finished: no ads with a NO_FILL error,
            // and an empty article list.
            loadedAds = listOf(); adError = noFill; loadedArticles = listOf()
        }
        // Articles on and loaded: the ad error is not reported, and the listener gets the empty
        // article list.
        FeedObjectsLoader.notifyIfComplete(withArticles)
        val withoutArticles = FeedObjectsLoader(config(false)).apply {
            setOnFeedObjectsLoadedListener(listener)
            loadedAds = listOf(); adError = noFill; loadedArticles = listOf()
        }
        FeedObjectsLoader.notifyIfComplete(withoutArticles)
        // Notified twice, yet the expected list holds one error, so a second notify on the same
        // loader adds nothing.
        FeedObjectsLoader.notifyIfComplete(withoutArticles)

        assertEquals(listOf<Any?>(emptyList<NativeArticle>(), noFill), results)
    }

    @Test
    fun theProfileChecksTakeTheBirthYearBoundsAndTheExactGenderName() {
        // Bounds 1900 and 2020 are both accepted and 1899 just below is refused; a null result
        // means valid.
        val service = ProfileValidationServiceImpl(1900, 2020)
        assertSame(ProfileValidationService.Error.InvalidBirthYear.INSTANCE, service.validateBirthYear(1899).blockingGet())
        assertNull(service.validateBirthYear(1900).blockingGet())
        assertNull(service.validateBirthYear(2020).blockingGet())
        // Lower-case male is refused while FEMALE passes: the gender must match the exact name.
        assertSame(ProfileValidationService.Error.InvalidGender.INSTANCE, service.validateGender("male").blockingGet())
        assertNull(service.validateGender("FEMALE").blockingGet())
    }
}
