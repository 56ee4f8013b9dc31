package com.syrorel.shakeit.core.consent.ump

import com.google.android.ump.FormError
import com.syrorel.shakeit.core.consent.ConsentCallback

internal suspend fun GoogleUmpConsentManager.deliverRequestConsentError(
    listener: ConsentCallback,
    requestConsentError: FormError,
) {
    // A consent-info request failure blocks ads, unlike a form error, and is published before the
    // listener is told.
    publishSnapshot(canRequestAds = false)
    listener.onResult(requestConsentError.toConsentError())
}
