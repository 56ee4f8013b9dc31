/*
 * Handles the failure path of consent gathering. It still publishes the current consent
 * information to the manager's flow so collectors see the latest state, and then forwards the
 * request error.
 */
package com.syrorel.shakeit.v7.ump

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * @see ConsentManager.gatherConsent
 * */
internal suspend fun emitGatherConsentFailed(
    consentManager: ConsentManager,
    onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
    requestConsentError: FormError?,
) {
    UserMessagingPlatform.getConsentInformation(consentManager.context).let { consentInformation ->
        consentManager.consentInformationFlow.emit(consentInformation)
        // Uses the same order as the completion path: emit suspends first, and only then is the
        // listener told about the error.
        onConsentGatheringCompleteListener.onComplete(requestConsentError)
    }
}
