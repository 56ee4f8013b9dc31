/*
 * Wraps Firebase Analytics and Crashlytics behind consent checks: each log or crash call is
 * launched as a coroutine in the given scope and handed to ensureConsentGranted together with a
 * check for the matching consent category. The constructor also subscribes to the consent manager,
 * pushing each distinct consent snapshot to Firebase and switching analytics and crash collection
 * whenever those grants change. These subscriptions run in the scope passed in, for as long as it
 * stays active.
 */
package com.syrorel.shakeit.analytics;

import functions.UnitAction;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrorel.shakeit.core.consent.ConsentCategory;
import com.syrorel.shakeit.core.consent.ConsentComposeUtils;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager;
import com.syrorel.shakeit.common.analytics.EventName;
import com.syrorel.shakeit.domain.reward.model.RewardCategory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class ShakeItAnalyticsClient implements AnalyticsClient {
    public final FirebaseAnalytics analytics;
    public final FirebaseCrashlytics reportingService;
    public final CoroutineScope scope;
    public final ConsentDependent consentManager;
    /**
     * Replays the latest consent state to late subscribers; it is started eagerly, so it collects
     * from construction onward.
     */
    public final SharedFlow consentState;

    public ShakeItAnalyticsClient(FirebaseAnalytics firebaseAnalytics, FirebaseCrashlytics reportingService, CoroutineScope coroutineScope, ConsentDependent consentDependent) {
        this.analytics = firebaseAnalytics;
        this.reportingService = reportingService;
        this.scope = coroutineScope;
        this.consentManager = consentDependent;
        // The cast requires the consent manager to be a UmpConsentManager; any other
        // ConsentDependent throws ClassCastException here.
        UmpConsentManager umpConsentManager = (UmpConsentManager) consentDependent;
        this.consentState = FlowKt.shareIn(umpConsentManager.getConsentState(), coroutineScope, SharingStarted.Companion.getEagerly(), 1);
        // Deduplicated so that an unchanged snapshot is not pushed to Firebase twice in a row.
        Flow umpConsentStatusFlow = FlowKt.distinctUntilChanged(umpConsentManager.getConsentState());
        FlowKt.launchIn(FlowKt.onEach(umpConsentStatusFlow, (snapshot, continuation) -> { ConsentSnapshotSyncKt.syncConsentToFirebase(this, (com.syrorel.shakeit.core.consent.ConsentSnapshot) snapshot); return Unit.INSTANCE; }), coroutineScope);
        Flow consentStatusFlow = FlowKt.distinctUntilChanged(ConsentComposeUtils.consentStatusFlow(consentDependent, ConsentCategory.ANALYTICS));
        // Collection is applied only when the grant changes: for emissions true, true, false it is
        // applied twice, once for the first true and once for false.
        FlowKt.launchIn(FlowKt.onEach(consentStatusFlow, (granted, continuation) -> { AnalyticsCollectionSyncKt.applyAnalyticsCollection(this, (Boolean) granted); return Unit.INSTANCE; }), coroutineScope);
        Flow consentStatusFlow2 = FlowKt.distinctUntilChanged(ConsentComposeUtils.consentStatusFlow(consentDependent, ConsentCategory.CRASH_REPORTING));
        FlowKt.launchIn(FlowKt.onEach(consentStatusFlow2, (granted, continuation) -> { CrashlyticsCollectionSyncKt.applyCrashlyticsCollection(this, (Boolean) granted); return Unit.INSTANCE; }), coroutineScope);
    }

    /**
     * Returns at once; the action runs later in a coroutine on the scope, gated by an
     * analytics-consent check built from the consent manager at the time of the call.
     */
    public final void runWithConsent(UnitAction unitAction) {
        ConsentDependent consentDependent = this.consentManager;
        kotlin.jvm.functions.Function0<Boolean> shakeItAnalyticsClient$ensureAnalytics$1 = AnalyticsGrantedCheckKt.analyticsGrantedCheck(consentDependent);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConsentGrantedRunKt.ensureConsentGranted(this, shakeItAnalyticsClient$ensureAnalytics$1, () -> { unitAction.invoke(); return Unit.INSTANCE; }, (kotlin.coroutines.Continuation) continuation));
    }

    public final void logEvent(String str, String str2) {
        runWithConsent(() -> {
            // A click on a button (str2) of a screen (str).
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", str);
            bundle.putString("button_name", str2);
            analytics.logEvent(EventName.Click.getValue(), bundle);
            return Unit.INSTANCE;
        });
    }

    /**
     * Logs that today's reward of the category was taken, named as in RewardCategoryMap's cases.
     */
    public final void logRewardTaken(RewardCategory category) {
        // The name is resolved before the consent gate, so an unmapped category throws
        // NoWhenBranchMatchedException in the caller rather than inside the coroutine. For
        // example, STEP_COUNT_5000 maps to case 2 and is logged as "step_count_5000".
        String rewardName;
        switch (RewardCategoryMap.$SwitchMap$com$syrorel$shakeit$domain$reward$model$RewardCategory[category.ordinal()]) {
            case 1:
                rewardName = "bedtime_mode";
                break;
            case 2:
                rewardName = "step_count_5000";
                break;
            case 3:
                rewardName = "step_count_10000";
                break;
            case 4:
                rewardName = "rewarded_ad";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        runWithConsent(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("reward_category", rewardName);
            analytics.logEvent("RewardTaken", bundle);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void logScreenView(String str) {
        // Type 0 selects the screen_view branch of AnalyticsLogTask.
        runWithConsent(new AnalyticsLogTask(this, str, 0));
    }

    public final void recordCrash(Throwable th) {
        UnitAction switchThunk = () -> { reportingService.recordException(th); return Unit.INSTANCE; };
        ConsentDependent consentDependent = this.consentManager;
        // Uses the crash-reporting check rather than the analytics one, so recording exceptions
        // follows its own grant.
        kotlin.jvm.functions.Function0<Boolean> shakeItAnalyticsClient$ensureCrashReporting$1 = CrashReportingGrantedCheckKt.crashReportingGrantedCheck(consentDependent);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConsentGrantedRunKt.ensureConsentGranted(this, shakeItAnalyticsClient$ensureCrashReporting$1, () -> { switchThunk.invoke(); return Unit.INSTANCE; }, (kotlin.coroutines.Continuation) continuation));
    }
}
