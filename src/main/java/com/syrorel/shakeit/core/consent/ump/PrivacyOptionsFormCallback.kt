package com.syrorel.shakeit.core.consent.ump

import com.google.android.ump.FormError
import com.syrorel.shakeit.core.consent.ConsentRequestable

internal suspend fun UmpConsentManager.deliverPrivacyOptionsResult(
    listener: ConsentRequestable,
    formError: FormError?,
) {
    // Ads stay allowed whatever the form outcome; the listener receives no result from this path.
    publishSnapshot(refresh = true)
    // The converted error is not handed to the listener.
    formError?.toConsentError()
}
