/*
 * Publishes a snapshot with refresh on before notifying the listener, which gets the converted
 * error or null.
 */
package com.syrorel.shakeit.core.consent.ump

import com.google.android.ump.FormError
import com.syrorel.shakeit.core.consent.ConsentCallback

internal suspend fun UmpConsentManager.deliverGatherResult(
    listener: ConsentCallback,
    formError: FormError?,
) {
    publishSnapshot(refresh = true)
    listener.onResult(formError?.toConsentError())
}
