/*
 * Checks the UMP consent layer on Robolectric's application context. The resolver reads the
 * consent-mode string stored in the default shared preferences. A fresh manager with no obtained
 * consent grants nothing and keeps ad requests waiting.
 */
package com.syrorel.shakeit.core.consent.ump

import com.syrorel.shakeit.core.consent.ConsentCategory
import com.syrorel.shakeit.core.consent.awaitAdAllowed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UmpConsentManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun refreshStoresTheGrantsUmpWroteAndDisabledDeniesAll() = runBlocking {
        // Uses the default preferences name, package name plus _preferences, and commit writes
        // synchronously so resolve sees it. With 1 as granted, 1211 grants ad storage, ad user
        // data and analytics, and denies personalization.
        context.getSharedPreferences("${context.packageName}_preferences", 0).edit()
            .putString("UMP_consentModeValues", "1211").commit()
        val resolver = UmpConsentModeResolver(context, context.umpConsentDataStore)

        assertEquals(ResolvedConsentMode(true, true, false, true), resolver.resolve(true, true))
        // With both arguments false every field is false, even though the stored string grants
        // three.
        assertEquals(ResolvedConsentMode(false, false, false, false), resolver.resolve(false, false))
    }

    @Test
    fun withoutObtainedConsentNothingIsGrantedAndAdsWait() = runBlocking {
        val manager = UmpConsentManager(context, CoroutineScope(Dispatchers.Default))

        val snapshot = manager.consentState.first()
        for (category in ConsentCategory.entries) assertFalse(snapshot.isGranted(category))
        assertFalse(manager.isGranted(ConsentCategory.AD_REQUEST))
        // awaitAdAllowed keeps suspending without consent, so the 200 ms timeout yields null.
        assertNull(withTimeoutOrNull(200) { manager.awaitAdAllowed() })
    }
}
