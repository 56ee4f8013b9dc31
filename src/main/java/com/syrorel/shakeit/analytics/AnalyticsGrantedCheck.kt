/*
 * Wraps the analytics consent check in a lambda, so consent is re-read on every call.
 */
package com.syrorel.shakeit.analytics

import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.isAnalyticsGranted

internal fun analyticsGrantedCheck(consentManager: ConsentDependent): () -> Boolean =
    { consentManager.isAnalyticsGranted() }
