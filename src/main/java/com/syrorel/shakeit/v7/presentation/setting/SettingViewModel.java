/*
 * Builds the settings screen state as hot StateFlows in the constructor. Each one is shared in the
 * view model's scope with WhileSubscribed(0, Long.MAX_VALUE), so upstream collection stops as soon
 * as the last collector leaves. Two flows come from the preference repository.
 * privacyOptionsRequired comes from the consent manager's state combined with a manual refresh
 * stream. showConsentForm is a writable flag that is exposed read-only through
 * showConsentFormState.
 */
package com.syrorel.shakeit.v7.presentation.setting;

import base.BaseViewModel;

import com.google.android.ump.ConsentInformation;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager;
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingViewModel extends BaseViewModel {

    public final PreferenceRepository repository;
    /**
     * Each value emitted here re-runs the privacy options check built in the constructor, and a
     * replay of 1 hands the latest signal to a collector that subscribes after the emit.
     */
    public final MutableSharedFlow refreshEvents = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    public final StateFlow adsConsentEnabled;
    public final StateFlow dataSettings;
    public final StateFlow privacyOptionsRequired;
    public final MutableStateFlow showConsentForm;
    public final StateFlow showConsentFormState;

    public SettingViewModel(
            PreferenceRepository repository,
            ConsentDependent consentDependent
    ) {
        this.repository = repository;
        adsConsentEnabled = FlowKt.stateIn(repository.isPreferredNextAlarmObservePerLoopEnabled(), getScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Boolean.FALSE);
        // flowOn moves the mapping of the preference data onto the repository's dispatcher, and
        // subscribers see Boolean.FALSE until the first mapped value arrives.
        dataSettings = FlowKt.stateIn(FlowKt.flowOn(new com.aallam.openai.client.internal.http.MappedFlow(repository.getLocalDataSource().getSettingPreferences().getData(), 14), repository.getDispatcher()), getScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Boolean.FALSE);
        showConsentForm = StateFlowKt.MutableStateFlow(false);
        showConsentFormState = FlowKt.asStateFlow(showConsentForm);
        // The cast is a precondition: a ConsentDependent that is not a UmpConsentManager throws
        // ClassCastException here, before privacyOptionsRequired is built.
        UmpConsentManager umpConsentManager = (UmpConsentManager) consentDependent;
        // onStart emits Unit first, so combine has a value from both sides and fires as soon as
        // the consent state emits. Each later emission from either side re-reads the requirement
        // status, and distinctUntilChanged drops repeats, so a refresh that finds the same answer
        // does not notify collectors.
        privacyOptionsRequired =
                FlowKt.stateIn(
                        FlowKt.distinctUntilChanged(FlowKt.combine(
                                umpConsentManager.getConsentState(),
                                FlowKt.onStart(refreshEvents, (collector, continuation) -> ((kotlinx.coroutines.flow.FlowCollector) collector).emit(Unit.INSTANCE, continuation)),
                                (snapshot, refresh, continuation) -> ((UmpConsentManager) consentDependent).getPrivacyOptionsRequirementStatus().invoke() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)),
                        getScope(),
                        SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                        // Starts from the current UMP requirement status
                        umpConsentManager.getPrivacyOptionsRequirementStatus().invoke() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                );
        MutableSharedFlow refreshTrigger = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> refreshTrigger.emit(Unit.INSTANCE, continuation));
    }

}
