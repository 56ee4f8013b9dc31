/*
 * Completes consent gathering. It reads fresh consent information, publishes it to the manager's
 * consent flow, and then notifies the caller's listener with the optional form error.
 */
package com.syrorel.shakeit.v7.ump

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * @see ConsentManager.gatherConsent */
internal suspend fun emitGatherConsentComplete(
    consentManager: ConsentManager,
    onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
    formError: FormError?,
) {
    UserMessagingPlatform.getConsentInformation(consentManager.context).let { consentInformation ->
        consentManager.consentInformationFlow.emit(consentInformation)
        // Runs only after emit returns, so listeners see a flow that is already updated; a null
        // formError is passed on unchanged.
        onConsentGatheringCompleteListener.onComplete(formError)
    }
}
