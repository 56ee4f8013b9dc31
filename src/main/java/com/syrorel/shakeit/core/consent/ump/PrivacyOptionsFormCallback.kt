package com.syrorel.shakeit.core.consent.ump

import com.google.android.ump.FormError
import com.syrorel.shakeit.core.consent.ConsentRequestable

internal suspend fun UmpConsentManager.deliverPrivacyOptionsResult(
    listener: ConsentRequestable,
    formError: FormError?,
) {
    // Ads stay allowed whatever the form outcome; the snapshot is published before the listener
    // runs, so it reads the new state.
    publishSnapshot(refresh = true)
    listener.onResult(formError?.toConsentError())
}
