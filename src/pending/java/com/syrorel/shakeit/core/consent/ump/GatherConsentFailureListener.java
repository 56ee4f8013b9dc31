package com.syrorel.shakeit.core.consent.ump;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlinx.coroutines.G_2;

/**
 * Handles a failed consent info update by resuming the gather flow inside the manager's scope
 * instead of on the thread the library calls from.
 */
public final class GatherConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final GoogleUmpConsentManager manager;
    public final com.syrorel.shakeit.core.consent.ConsentCallback gatherCallback;

    public GatherConsentFailureListener(GoogleUmpConsentManager consentManager, com.syrorel.shakeit.core.consent.ConsentCallback consentCallback) {
        this.manager = consentManager;
        this.gatherCallback = consentCallback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        GoogleUmpConsentManager consentManager = this.manager;
        // Reports the failure through the same callback as the success path, so callers see one
        // completion per gather request.
        G_2.B(consentManager.scope, null, null, new GoogleUmpConsentManager$gatherConsent$2$1(consentManager, this.gatherCallback, formError, null), 3);
    }
}
