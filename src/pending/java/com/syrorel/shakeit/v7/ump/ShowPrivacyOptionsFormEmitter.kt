/*
 * Runs once the privacy options form has closed. It emits the current consent information into the
 * manager's flow so observers pick up any changed choices, and then passes the optional form error
 * to the dismissal listener.
 */
package com.syrorel.shakeit.v7.ump

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * @see ConsentManager.showPrivacyOptionsForm
 * */
internal suspend fun emitShowPrivacyOptionsForm(
    consentManager: ConsentManager,
    onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener,
    it: FormError?
) {
    UserMessagingPlatform.getConsentInformation(consentManager.context).let { consentInformation ->
        consentManager.consentInformationFlow.emit(consentInformation)
        // Runs after emit has returned, so the flow already holds the refreshed state when the
        // listener runs.
        onConsentFormDismissedListener.onConsentFormDismissed(it)
    }
}
