/*
 * Supplies the composable body of the settings activity. On each composition it collects four view
 * model flows as State and builds or reuses one remembered handler per screen action, then passes
 * them all to SettingScreen. The handlers are SettingClickAction kinds 0 to 5,
 * SettingToggleHandler kinds 0 to 2, and one extra Function1 callback. Each handler is cached in
 * its own replace group, so recompositions reuse the same instances while the activity instance is
 * unchanged. When the caller reports no change and the composer can skip, the whole body is
 * skipped.
 */
package com.syrorel.shakeit.v7.presentation.setting;

import functions.BiCallback;
import functions.Callback;
import functions.UnitAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.syrorel.shakeit.v7.presentation.setting.screen.SettingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingScreenContent implements BiCallback {
    public final SettingActivity activity;

    public SettingScreenContent(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // skip when nothing changed and recomposition can be skipped
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            // skipToGroupEnd keeps the slots from the last composition, so the remembered handlers
            // and collected states survive untouched.
            composer.skipToGroupEnd();
        } else {
            SettingActivity settingActivity = this.activity;
            int i = SettingActivity.$stable;
            // collectAsState subscribes while this composition is active and triggers a
            // recomposition whenever a new value arrives. adsConsentEnabled becomes
            // SettingScreen's first state argument and dataSettings its second.
            State alarmNotificationState = SnapshotStateKt.collectAsState(settingActivity.getSettingViewModel().adsConsentEnabled, null, composer, 0, 1);
            State newsNotificationState = SnapshotStateKt.collectAsState(settingActivity.getSettingViewModel().dataSettings, null, composer, 0, 1);
            Composer composerImpl = composer;
            // Each block below is a replace group (5004770). It reuses the remembered object
            // unless changedInstance(settingActivity) is true or none is remembered yet, in which
            // case a new one is remembered.
            composerImpl.startReplaceGroup(5004770);
            // changedInstance is true when settingActivity is a different instance from the one
            // recorded at this position last time. That forces a fresh handler that captures the
            // current activity.
            boolean createChanged = composerImpl.changedInstance(settingActivity);
            // getEmpty() is the sentinel that rememberedValue returns for a slot that was never
            // written. It is fetched once and compared in every block below.
            Object empty = Composer.Companion.getEmpty();
            Object createCached = composerImpl.rememberedValue();
            if (createChanged || createCached == empty) {
                createCached = new SettingActivity$onCreate$1$1$1(settingActivity, null);
                composerImpl.updateRememberedValue(createCached);
            }
            // The remembered value is cast to Function1 and becomes SettingScreen's third
            // argument.
            Function1 onCreateCallback = (Function1) createCached;
            composerImpl.endReplaceGroup();
            // These two flows are collected the same way and become SettingScreen's fourth and
            // fifth arguments.
            State overlayPermissionState = SnapshotStateKt.collectAsState(settingActivity.getSettingViewModel().showConsentFormState, null, composerImpl, 0, 1);
            State privacyOptionsState = SnapshotStateKt.collectAsState(settingActivity.getSettingViewModel().privacyOptionsRequired, null, composerImpl, 0, 1);
            composerImpl.startReplaceGroup(5004770);
            boolean backChanged = composerImpl.changedInstance(settingActivity);
            Object backCached = composerImpl.rememberedValue();
            if (backChanged || backCached == empty) {
                // Kind 0 closes the activity when SettingScreen invokes onBack.
                SettingClickAction backAction = new SettingClickAction(settingActivity, 0);
                composerImpl.updateRememberedValue(backAction);
                backCached = backAction;
            }
            UnitAction onBack = (UnitAction) backCached;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean alarmChanged = composerImpl.changedInstance(settingActivity);
            Object alarmCached = composerImpl.rememberedValue();
            if (alarmChanged || alarmCached == empty) {
                // SettingToggleHandler kinds 0 and 1 take a Boolean and launch the alarm and news
                // notification writes in the settings view model.
                SettingToggleHandler alarmHandler = new SettingToggleHandler(settingActivity, 0);
                composerImpl.updateRememberedValue(alarmHandler);
                alarmCached = alarmHandler;
            }
            Callback onAlarmNotificationToggle = (Callback) alarmCached;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean newsChanged = composerImpl.changedInstance(settingActivity);
            Object newsCached = composerImpl.rememberedValue();
            if (newsChanged || newsCached == empty) {
                SettingToggleHandler newsHandler = new SettingToggleHandler(settingActivity, 1);
                composerImpl.updateRememberedValue(newsHandler);
                newsCached = newsHandler;
            }
            Callback onNewsNotificationToggle = (Callback) newsCached;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean overlayChanged = composerImpl.changedInstance(settingActivity);
            Object overlayCached = composerImpl.rememberedValue();
            if (overlayChanged || overlayCached == empty) {
                // Kind 2 checks that the value is a non-null Boolean but otherwise ignores it, and
                // opens the system overlay permission screen for this package.
                SettingToggleHandler overlayHandler = new SettingToggleHandler(settingActivity, 2);
                composerImpl.updateRememberedValue(overlayHandler);
                overlayCached = overlayHandler;
            }
            Callback onOverlayPermissionClick = (Callback) overlayCached;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean instagramChanged = composerImpl.changedInstance(settingActivity);
            Object instagramCached = composerImpl.rememberedValue();
            if (instagramChanged || instagramCached == empty) {
                // Kinds 1 to 4 open external pages or screens. The try blocks in
                // SettingClickAction keep a missing handler from crashing the click.
                SettingClickAction instagramAction = new SettingClickAction(settingActivity, 1);
                composerImpl.updateRememberedValue(instagramAction);
                instagramCached = instagramAction;
            }
            UnitAction onInstagramClick = (UnitAction) instagramCached;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean reviewChanged = composerImpl.changedInstance(settingActivity);
            Object reviewCached = composerImpl.rememberedValue();
            if (reviewChanged || reviewCached == empty) {
                SettingClickAction reviewAction = new SettingClickAction(settingActivity, 2);
                composerImpl.updateRememberedValue(reviewAction);
                reviewCached = reviewAction;
            }
            UnitAction onReviewClick = (UnitAction) reviewCached;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean licensesChanged = composerImpl.changedInstance(settingActivity);
            Object licensesCached = composerImpl.rememberedValue();
            if (licensesChanged || licensesCached == empty) {
                SettingClickAction licensesAction = new SettingClickAction(settingActivity, 3);
                composerImpl.updateRememberedValue(licensesAction);
                licensesCached = licensesAction;
            }
            UnitAction onLicensesClick = (UnitAction) licensesCached;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean policyChanged = composerImpl.changedInstance(settingActivity);
            Object policyCached = composerImpl.rememberedValue();
            if (policyChanged || policyCached == empty) {
                SettingClickAction policyAction = new SettingClickAction(settingActivity, 4);
                composerImpl.updateRememberedValue(policyAction);
                policyCached = policyAction;
            }
            UnitAction onPrivacyPolicyClick = (UnitAction) policyCached;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean privacyOptionsChanged = composerImpl.changedInstance(settingActivity);
            Object privacyOptionsCached = composerImpl.rememberedValue();
            if (privacyOptionsChanged || privacyOptionsCached == empty) {
                // Kind 5 falls into SettingClickAction's default branch and shows the privacy
                // options form.
                SettingClickAction privacyOptionsAction = new SettingClickAction(settingActivity, 5);
                composerImpl.updateRememberedValue(privacyOptionsAction);
                privacyOptionsCached = privacyOptionsAction;
            }
            UnitAction onPrivacyOptionsClick = (UnitAction) privacyOptionsCached;
            composerImpl.endReplaceGroup();
            // The casts to Function0 and Function1 throw ClassCastException unless the UnitAction
            // and Callback instances also implement those types. The trailing 0, 0 pass no changed
            // bits and no defaults.
            SettingScreenKt.SettingScreen(alarmNotificationState, newsNotificationState, onCreateCallback, overlayPermissionState, privacyOptionsState, (Function0) onBack, (Function1) onAlarmNotificationToggle, (Function1) onNewsNotificationToggle, (Function1) onOverlayPermissionClick, (Function0) onInstagramClick, (Function0) onReviewClick, (Function0) onLicensesClick, (Function0) onPrivacyPolicyClick, (Function0) onPrivacyOptionsClick, composerImpl, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
