package com.syrorel.shakeit.v7.presentation.setting;

import functions.BiCallback;
import functions.Callback;
import functions.UnitAction;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;

/**
 * Settings screen content: reads four view model states and hands them, along with ten cached
 * callbacks, to the screen function.
 */
public final class SettingScreenContent implements BiCallback {
    public final SettingActivity activity;

    public SettingScreenContent(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object changed) {
        l_2 composer = (l_2) obj;
        // skip when nothing changed and recomposition can be skipped
        if ((((Number) changed).intValue() & 3) == 2 && ((r_2) composer).z()) {
            ((r_2) composer).Q();
        } else {
            SettingActivity settingActivity = this.activity;
            int i = SettingActivity.defaultValue;
            b0_2 alarmNotificationState = com.facebook.imagepipeline.nativecode.c_2.q(settingActivity.viewModel().alarmNotificationEnabled, composer);
            b0_2 newsNotificationState = com.facebook.imagepipeline.nativecode.c_2.q(settingActivity.viewModel().newsNotificationEnabled, composer);
            r_2 composerImpl = (r_2) composer;
            // Each block below is wrapped in W(5004770) and p(false). It reuses the object from
            // K() unless h(settingActivity) is true or K() returned k_2.a, in which case a new one
            // is stored with g0.
            composerImpl.W(5004770);
            boolean createChanged = composerImpl.h(settingActivity);
            V_2 empty = k_2.a;
            Object createCached = composerImpl.K();
            if (createChanged || createCached == empty) {
                createCached = new SettingActivity$onCreate$1$1$1(settingActivity, null);
                composerImpl.g0(createCached);
            }
            Callback onCreateCallback = (Callback) createCached;
            composerImpl.p(false);
            b0_2 overlayPermissionState = com.facebook.imagepipeline.nativecode.c_2.q(settingActivity.viewModel().overlayPermissionGranted, composerImpl);
            b0_2 privacyOptionsState = com.facebook.imagepipeline.nativecode.c_2.q(settingActivity.viewModel().privacyOptionsRequired, composerImpl);
            composerImpl.W(5004770);
            boolean backChanged = composerImpl.h(settingActivity);
            Object backCached = composerImpl.K();
            if (backChanged || backCached == empty) {
                // Kind numbers choose the behaviour inside SettingClickAction and
                // SettingToggleHandler, so each block must use the kind that matches its variable
                // name.
                SettingClickAction backAction = new SettingClickAction(settingActivity, 0);
                composerImpl.g0(backAction);
                backCached = backAction;
            }
            UnitAction onBack = (UnitAction) backCached;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean alarmChanged = composerImpl.h(settingActivity);
            Object alarmCached = composerImpl.K();
            if (alarmChanged || alarmCached == empty) {
                SettingToggleHandler alarmHandler = new SettingToggleHandler(settingActivity, 0);
                composerImpl.g0(alarmHandler);
                alarmCached = alarmHandler;
            }
            Callback onAlarmNotificationToggle = (Callback) alarmCached;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean newsChanged = composerImpl.h(settingActivity);
            Object newsCached = composerImpl.K();
            if (newsChanged || newsCached == empty) {
                SettingToggleHandler newsHandler = new SettingToggleHandler(settingActivity, 1);
                composerImpl.g0(newsHandler);
                newsCached = newsHandler;
            }
            Callback onNewsNotificationToggle = (Callback) newsCached;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean overlayChanged = composerImpl.h(settingActivity);
            Object overlayCached = composerImpl.K();
            if (overlayChanged || overlayCached == empty) {
                SettingToggleHandler overlayHandler = new SettingToggleHandler(settingActivity, 2);
                composerImpl.g0(overlayHandler);
                overlayCached = overlayHandler;
            }
            Callback onOverlayPermissionClick = (Callback) overlayCached;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean instagramChanged = composerImpl.h(settingActivity);
            Object instagramCached = composerImpl.K();
            if (instagramChanged || instagramCached == empty) {
                SettingClickAction instagramAction = new SettingClickAction(settingActivity, 1);
                composerImpl.g0(instagramAction);
                instagramCached = instagramAction;
            }
            UnitAction onInstagramClick = (UnitAction) instagramCached;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean reviewChanged = composerImpl.h(settingActivity);
            Object reviewCached = composerImpl.K();
            if (reviewChanged || reviewCached == empty) {
                SettingClickAction reviewAction = new SettingClickAction(settingActivity, 2);
                composerImpl.g0(reviewAction);
                reviewCached = reviewAction;
            }
            UnitAction onReviewClick = (UnitAction) reviewCached;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean licensesChanged = composerImpl.h(settingActivity);
            Object licensesCached = composerImpl.K();
            if (licensesChanged || licensesCached == empty) {
                SettingClickAction licensesAction = new SettingClickAction(settingActivity, 3);
                composerImpl.g0(licensesAction);
                licensesCached = licensesAction;
            }
            UnitAction onLicensesClick = (UnitAction) licensesCached;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean policyChanged = composerImpl.h(settingActivity);
            Object policyCached = composerImpl.K();
            if (policyChanged || policyCached == empty) {
                SettingClickAction policyAction = new SettingClickAction(settingActivity, 4);
                composerImpl.g0(policyAction);
                policyCached = policyAction;
            }
            UnitAction onPrivacyPolicyClick = (UnitAction) policyCached;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean privacyOptionsChanged = composerImpl.h(settingActivity);
            Object privacyOptionsCached = composerImpl.K();
            if (privacyOptionsChanged || privacyOptionsCached == empty) {
                SettingClickAction privacyOptionsAction = new SettingClickAction(settingActivity, 5);
                composerImpl.g0(privacyOptionsAction);
                privacyOptionsCached = privacyOptionsAction;
            }
            UnitAction onPrivacyOptionsClick = (UnitAction) privacyOptionsCached;
            composerImpl.p(false);
            // Arguments are matched by position only. Several share the types UnitAction or
            // Callback, so swapping two still compiles but attaches the wrong action.
            io.reactivex.internal.observers.d_2.l(alarmNotificationState, newsNotificationState, onCreateCallback, overlayPermissionState, privacyOptionsState, onBack, onAlarmNotificationToggle, onNewsNotificationToggle, onOverlayPermissionClick, onInstagramClick, onReviewClick, onLicensesClick, onPrivacyPolicyClick, onPrivacyOptionsClick, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
