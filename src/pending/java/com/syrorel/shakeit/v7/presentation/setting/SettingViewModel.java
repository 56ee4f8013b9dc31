package com.syrorel.shakeit.v7.presentation.setting;

import androidx.lifecycle.F_2;

import base.BaseViewModel;

import com.google.android.ump.ConsentInformation;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager;
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.flow.C0;
import kotlinx.coroutines.flow.D_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.P0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;

/**
 * Holds the settings screen state as flows tied to this view model's scope, so collection stops
 * when the view model is cleared.
 */
public final class SettingViewModel extends BaseViewModel {

    public final PreferenceRepository repository;
    /**
     * Replays the last refresh request to a late subscriber, so a refresh sent before the privacy
     * flow starts collecting is not lost.
     */
    public final P0_2 refreshEvents = k_2.b(1, 5, null);
    public final K0 adsConsentEnabled;
    public final K0 dataSettings;
    public final K0 privacyOptionsRequired;
    public final X0_2 showConsentForm;
    public final K0 showConsentFormState;

    public SettingViewModel(
            PreferenceRepository repository,
            ConsentDependent consentDependent
    ) {
        this.repository = repository;
        // Reads false until the stored preference arrives, so the screen never shows a
        // consent-based option as on before it is known.
        adsConsentEnabled = k_2.A(repository.adsConsentEnabledFlow(), F_2.f(this), R0_2.a(3), Boolean.FALSE);
        dataSettings = k_2.A(k_2.t(repository.settings, new com.aallam.openai.client.internal.http.b_2(repository.localDataSource.dataStore.getData(), 14)), F_2.f(this), R0_2.a(3), Boolean.FALSE);
        showConsentForm = k_2.c(false);
        showConsentFormState = new K0(showConsentForm);
        UmpConsentManager umpConsentManager = (UmpConsentManager) consentDependent;
        // Re-evaluated whenever UMP reports a consent event or a refresh is requested; the
        // distinct step keeps repeated equal answers from recomposing the screen.
        privacyOptionsRequired =
                k_2.A(
                        k_2.l(new C0(
                                umpConsentManager.consentEvents,
                                new D_2(new PrivacyOptionsRequiredFlowKt$privacyOptionsRequiredFlow$1(null), refreshEvents),
                                new PrivacyOptionsRequiredFlowKt$privacyOptionsRequiredFlow$2(consentDependent, null))),
                        F_2.f(this),
                        R0_2.a(2),
                        // Starts from the current UMP requirement status
                        umpConsentManager.privacyOptionsRequirementStatus.invoke() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                );
        // This trigger has no replay, so a refresh sent before the coroutine below subscribes is
        // dropped.
        P0_2 refreshTrigger = k_2.b(0, 6, null);
        G_2.B(getScope(), null, null, new SettingViewModel$_refreshConsentFormFlow$1$1(refreshTrigger, null), 3);
    }

}
