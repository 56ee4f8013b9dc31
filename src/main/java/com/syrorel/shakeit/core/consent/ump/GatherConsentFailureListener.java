/*
 * Handles a failed consent-info update from the UMP SDK. It launches a coroutine in the manager's
 * scope that hands the FormError and the gather callback to deliverRequestConsentError, so the
 * error reaches the caller through the manager's coroutine scope rather than directly inside the
 * SDK callback.
 */
package com.syrorel.shakeit.core.consent.ump;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GatherConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final UmpConsentManager manager;
    public final com.syrorel.shakeit.core.consent.ConsentCallback gatherCallback;

    public GatherConsentFailureListener(UmpConsentManager consentManager, com.syrorel.shakeit.core.consent.ConsentCallback consentCallback) {
        this.manager = consentManager;
        this.gatherCallback = consentCallback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        UmpConsentManager consentManager = this.manager;
        // launch returns at once, so the callback may be invoked after this method has returned;
        // with CoroutineStart.DEFAULT the delivery is scheduled on the scope's dispatcher.
        BuildersKt.launch(consentManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GatherConsentErrorCallbackKt.deliverRequestConsentError(consentManager, this.gatherCallback, formError, continuation));
    }
}
