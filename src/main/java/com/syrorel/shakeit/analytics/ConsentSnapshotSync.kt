/*
 * Reads four consent categories from the client's consent manager and sends them to Firebase
 * Analytics as one consent map. Each category becomes GRANTED or DENIED. The manager is cast to
 * UmpConsentManager, so a consent manager of any other type throws ClassCastException here.
 */
package com.syrorel.shakeit.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.DENIED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.GRANTED
import com.syrorel.shakeit.core.consent.ConsentCategory
import com.syrorel.shakeit.core.consent.ConsentSnapshot
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager

internal fun syncConsentToFirebase(client: ShakeItAnalyticsClient, snapshot: ConsentSnapshot) {
    // Each category is queried when this runs, so the map shows the manager's current state. For
    // example, analytics granted with ad storage refused gives ANALYTICS_STORAGE=GRANTED and
    // AD_STORAGE=DENIED.
    val map = mapOf(
        FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to
            if ((client.consentManager as UmpConsentManager).isGranted(ConsentCategory.ANALYTICS)) GRANTED else DENIED,
        FirebaseAnalytics.ConsentType.AD_STORAGE to
            if ((client.consentManager as UmpConsentManager).isGranted(ConsentCategory.AD_STORAGE)) GRANTED else DENIED,
        FirebaseAnalytics.ConsentType.AD_USER_DATA to
            if ((client.consentManager as UmpConsentManager).isGranted(ConsentCategory.AD_USER_DATA)) GRANTED else DENIED,
        FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to
            if ((client.consentManager as UmpConsentManager).isGranted(ConsentCategory.AD_PERSONALIZATION)) GRANTED else DENIED,
    )
    val bundle = Bundle().apply {
        map[FirebaseAnalytics.ConsentType.AD_STORAGE]?.let { putString("ad_storage", it.name.lowercase()) }
        map[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE]?.let { putString("analytics_storage", it.name.lowercase()) }
        map[FirebaseAnalytics.ConsentType.AD_USER_DATA]?.let { putString("ad_user_data", it.name.lowercase()) }
        map[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION]?.let {
            putString("ad_personalization", it.name.lowercase())
        }
    }
    // All four types go in one setConsent call, so Firebase gets every consent type together from
    // the same reading of the manager.
    client.analytics.setConsent(map)
}
