/*
 * Reports a failed consent request: publishes the snapshot with refresh off, then hands the
 * listener the converted error.
 */
package com.syrorel.shakeit.core.consent.ump

import com.google.android.ump.FormError
import com.syrorel.shakeit.core.consent.ConsentCallback

internal suspend fun UmpConsentManager.deliverRequestConsentError(
    listener: ConsentCallback,
    requestConsentError: FormError,
) {
    publishSnapshot(refresh = false)
    listener.onResult(requestConsentError.toConsentError())
}
