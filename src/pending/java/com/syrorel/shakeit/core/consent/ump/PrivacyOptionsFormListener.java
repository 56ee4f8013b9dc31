package com.syrorel.shakeit.core.consent.ump;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlinx.coroutines.G_2;

/**
 * Bridges the privacy options form's dismissal back into the manager's coroutine scope, so the
 * callback runs there rather than on the thread the form library calls from.
 */
public final class PrivacyOptionsFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final GoogleUmpConsentManager manager;
    public final com.applovin.impl.sdk.ad.f_2 dismissCallback;

    public PrivacyOptionsFormListener(GoogleUmpConsentManager consentManager, com.applovin.impl.sdk.ad.f_2 callback) {
        this.manager = consentManager;
        this.dismissCallback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        GoogleUmpConsentManager consentManager = this.manager;
        // The form error may be null on a normal dismissal; it is passed through unchanged for the
        // coroutine to handle.
        G_2.B(consentManager.scope, null, null, new GoogleUmpConsentManager$showPrivacyOptionsForm$1$1(consentManager, this.dismissCallback, formError, null), 3);
    }
}
