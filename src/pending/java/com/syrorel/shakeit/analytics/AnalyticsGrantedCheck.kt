package com.syrorel.shakeit.analytics

import com.syrorel.shakeit.core.consent.ConsentManager
import com.syrorel.shakeit.core.consent.isAnalyticsGranted

/**
 * Returns a bound reference that reads the manager's state on each call, not a stored result.
 */
internal fun analyticsGrantedCheck(consentManager: ConsentManager): () -> Boolean =
    consentManager::isAnalyticsGranted
