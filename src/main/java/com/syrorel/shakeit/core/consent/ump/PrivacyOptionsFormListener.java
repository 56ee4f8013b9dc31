/*
 * Counterpart for the privacy options form. On dismissal it launches a coroutine in the manager's
 * scope that hands the ConsentRequestable callback and the possibly null FormError to
 * deliverPrivacyOptionsResult.
 */
package com.syrorel.shakeit.core.consent.ump;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PrivacyOptionsFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final UmpConsentManager manager;
    /**
     * Receives the dismissal result; it is a ConsentRequestable, not the ConsentCallback used by
     * the gather listeners.
     */
    public final com.syrorel.shakeit.core.consent.ConsentRequestable dismissCallback;

    public PrivacyOptionsFormListener(UmpConsentManager consentManager, com.syrorel.shakeit.core.consent.ConsentRequestable callback) {
        this.manager = consentManager;
        this.dismissCallback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        UmpConsentManager consentManager = this.manager;
        BuildersKt.launch(consentManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PrivacyOptionsFormCallbackKt.deliverPrivacyOptionsResult(consentManager, this.dismissCallback, formError, continuation));
    }
}
