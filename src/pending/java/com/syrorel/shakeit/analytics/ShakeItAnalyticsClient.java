package com.syrorel.shakeit.analytics;

import actions.UnitAction;

import lambdas.SwitchLambda;

import reporting.ReportingService;

import app.ads.compose.SwitchThunk;

import tracking.AnalyticsClient2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrorel.shakeit.core.consent.ConsentCategory;
import com.syrorel.shakeit.core.consent.ConsentComposeUtils;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.G_2;
import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.M_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.k_2;

/**
 * Analytics and crash client that sends events only after the matching consent category is
 * granted.
 */
public final class ShakeItAnalyticsClient implements AnalyticsClient2 {
    public final FirebaseAnalytics analytics;
    public final ReportingService reportingService;
    public final CoroutineScope scope;
    public final ConsentDependent consentManager;
    public final J0_2 consentState;

    public ShakeItAnalyticsClient(FirebaseAnalytics firebaseAnalytics, ReportingService reportingService, CoroutineScope coroutineScope, ConsentDependent consentDependent) {
        this.analytics = firebaseAnalytics;
        this.reportingService = reportingService;
        this.scope = coroutineScope;
        this.consentManager = consentDependent;
        // Cast fails with ClassCastException unless the consent dependency is a UmpConsentManager.
        UmpConsentManager umpConsentManager = (UmpConsentManager) consentDependent;
        // Holds the latest consent status as state inside the given scope.
        this.consentState = k_2.y(umpConsentManager.consentStatus, coroutineScope, R0_2.a);
        // Three collectors start in the scope, reacting to overall status, analytics consent and
        // crash reporting consent each; each flow passes through k_2.l before collection.
        i_2 umpConsentStatusFlow = k_2.l(umpConsentManager.consentStatus);
        ShakeItAnalyticsClient$1 shakeItAnalyticsClient$1 = new ShakeItAnalyticsClient$1(this, null);
        k_2.v(new M_2(umpConsentStatusFlow, shakeItAnalyticsClient$1, 1), coroutineScope);
        i_2 consentStatusFlow = k_2.l(ConsentComposeUtils.consentStatusFlow(consentDependent, ConsentCategory.ANALYTICS));
        ShakeItAnalyticsClient$2 shakeItAnalyticsClient$2 = new ShakeItAnalyticsClient$2(this, null);
        k_2.v(new M_2(consentStatusFlow, shakeItAnalyticsClient$2, 1), coroutineScope);
        i_2 consentStatusFlow2 = k_2.l(ConsentComposeUtils.consentStatusFlow(consentDependent, ConsentCategory.CRASH_REPORTING));
        ShakeItAnalyticsClient$3 shakeItAnalyticsClient$3 = new ShakeItAnalyticsClient$3(this, null);
        k_2.v(new M_2(consentStatusFlow2, shakeItAnalyticsClient$3, 1), coroutineScope);
    }

    /**
     * Launches a coroutine that waits for analytics consent and then runs the action, so the call
     * returns before anything is logged.
     */
    public final void runWithConsent(UnitAction unitAction) {
        ConsentDependent consentDependent = this.consentManager;
        ShakeItAnalyticsClient$ensureAnalytics$1 shakeItAnalyticsClient$ensureAnalytics$1 = new ShakeItAnalyticsClient$ensureAnalytics$1(consentDependent);
        G_2.B(this.scope, null, null, new ShakeItAnalyticsClient$ensureConsentGranted$1(this, shakeItAnalyticsClient$ensureAnalytics$1, unitAction, null), 3);
    }

    public final void logEvent(String str, String str2) {
        runWithConsent(new SwitchLambda(this, 6, str, str2));
    }

    public final void logScreenView(String str) {
        runWithConsent(new AnalyticsLogTask(this, str, 0));
    }

    /**
     * Uses the crash reporting consent check rather than the analytics one, so crashes follow
     * their own consent category.
     */
    public final void recordCrash(Throwable th) {
        SwitchThunk switchThunk = new SwitchThunk(15, this, th);
        ConsentDependent consentDependent = this.consentManager;
        ShakeItAnalyticsClient$ensureCrashReporting$1 shakeItAnalyticsClient$ensureCrashReporting$1 = new ShakeItAnalyticsClient$ensureCrashReporting$1(consentDependent);
        G_2.B(this.scope, null, null, new ShakeItAnalyticsClient$ensureConsentGranted$1(this, shakeItAnalyticsClient$ensureCrashReporting$1, switchThunk, null), 3);
    }
}
