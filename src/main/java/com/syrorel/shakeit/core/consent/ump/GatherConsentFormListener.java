/*
 * Reacts to the dismissal of the consent form shown while gathering consent. It launches a
 * coroutine in the manager's scope that passes the gather callback and the FormError, which is
 * null when dismissal had no error, to deliverGatherResult.
 */
package com.syrorel.shakeit.core.consent.ump;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GatherConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final UmpConsentManager manager;
    public final com.syrorel.shakeit.core.consent.ConsentCallback gatherCallback;

    public GatherConsentFormListener(UmpConsentManager consentManager, com.syrorel.shakeit.core.consent.ConsentCallback consentCallback) {
        this.manager = consentManager;
        this.gatherCallback = consentCallback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        UmpConsentManager consentManager = this.manager;
        // Uses the same manager scope as the failure listener, so both outcomes of gathering reach
        // the gather callback in the same way.
        BuildersKt.launch(consentManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GatherConsentResultCallbackKt.deliverGatherResult(consentManager, this.gatherCallback, formError, continuation));
    }
}
