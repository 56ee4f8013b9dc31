package com.syrorel.shakeit.core.consent.ump;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlinx.coroutines.G_2;

/**
 * Handles dismissal of the consent form shown while gathering consent, finishing the gather flow
 * inside the manager's scope.
 */
public final class GatherConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final GoogleUmpConsentManager manager;
    public final com.syrorel.shakeit.core.consent.ConsentCallback gatherCallback;

    public GatherConsentFormListener(GoogleUmpConsentManager consentManager, com.syrorel.shakeit.core.consent.ConsentCallback consentCallback) {
        this.manager = consentManager;
        this.gatherCallback = consentCallback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        GoogleUmpConsentManager consentManager = this.manager;
        // A null form error here means the form closed without error; it is still forwarded to the
        // coroutine.
        G_2.B(consentManager.scope, null, null, new GoogleUmpConsentManager$gatherConsent$1$1$1(consentManager, this.gatherCallback, formError, null), 3);
    }
}
