/*
 * Composes the shake mission screen. It reads the latest AdViewInfo from
 * BaseMissionActivity.eventBusFlow and builds or reuses five callbacks bound to the activity.
 * These cover starting the timer, dismissing, cancelling, a launch effect and showing the count.
 * It then hands them with the ad info to Theme.Content. On the skip path only Q() runs, and
 * nothing is read or built.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo;
import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity;

import functions.BiCallback;
import functions.Callback;
import functions.UnitAction;

import kotlin.Unit;

import ui.Theme;

public final class ShakeMissionScreen implements BiCallback {
    public final ShakeMissionActivity activity;

    public ShakeMissionScreen(ShakeMissionActivity shakeMissionActivity) {
        this.activity = shakeMissionActivity;
    }

    // Each callback is remembered and only recreated when the activity changes.
    @Override
    public final Object invoke(Object obj, Object changed) {
        r_2 skippingComposer;
        l_2 composer = (l_2) obj;
        // The skip test needs the low two bits of changed to equal 2 (for example 6 & 3 = 2) and
        // z() to return true. With changed = 1 or 3 the body always runs.
        if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (r_2) composer).z()) {
            skippingComposer.Q();
        } else {
            AdViewInfo adViewInfo = (AdViewInfo) androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(BaseMissionActivity.eventBusFlow, composer).getValue();
            r_2 composerImpl = (r_2) composer;
            composerImpl.W(5004770);
            ShakeMissionActivity shakeMissionActivity = this.activity;
            // All five blocks follow this pattern: a new object is built and stored with g0 when
            // h(activity) is true or K() returns Composer's empty value. Otherwise the value from
            // K() is reused.
            boolean changedForStart = composerImpl.h(shakeMissionActivity);
            Object rememberedStart = composerImpl.K();
            V_2 empty = Composer.Companion.getEmpty();
            if (changedForStart || rememberedStart == empty) {
                // Kind 1 of ShakeMissionCallback starts the dismiss timer.
                rememberedStart = new ShakeMissionCallback(shakeMissionActivity, 1);
                composerImpl.g0(rememberedStart);
            }
            UnitAction onStartTimer = (UnitAction) rememberedStart;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean changedForDismiss = composerImpl.h(shakeMissionActivity);
            Object rememberedDismiss = composerImpl.K();
            if (changedForDismiss || rememberedDismiss == empty) {
                // Kind 0 forwards a Boolean to the activity's dismiss.
                rememberedDismiss = new ShakeMissionEventHandler(shakeMissionActivity, 0);
                composerImpl.g0(rememberedDismiss);
            }
            Callback onDismiss = (Callback) rememberedDismiss;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean changedForCancel = composerImpl.h(shakeMissionActivity);
            Object rememberedCancel = composerImpl.K();
            if (changedForCancel || rememberedCancel == empty) {
                // Kind 2 falls into the callback's default branch and cancels the dismissal.
                rememberedCancel = new ShakeMissionCallback(shakeMissionActivity, 2);
                composerImpl.g0(rememberedCancel);
            }
            UnitAction onCancelDismiss = (UnitAction) rememberedCancel;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean changedForEffect = composerImpl.h(shakeMissionActivity);
            Object rememberedEffect = composerImpl.K();
            if (changedForEffect || rememberedEffect == empty) {
                // Built with a null second argument, then used only as the BiCallback passed sixth
                // to Theme.Content.
                rememberedEffect = new ShakeMissionActivity$onCreate$1$4$1(shakeMissionActivity, null);
                composerImpl.g0(rememberedEffect);
            }
            BiCallback onLaunch = (BiCallback) rememberedEffect;
            composerImpl.p(false);
            composerImpl.W(5004770);
            boolean changedForCount = composerImpl.h(shakeMissionActivity);
            Object rememberedCount = composerImpl.K();
            if (changedForCount || rememberedCount == empty) {
                rememberedCount = new ShakeMissionEventHandler(shakeMissionActivity, 1);
                composerImpl.g0(rememberedCount);
            }
            Callback onShowCount = (Callback) rememberedCount;
            composerImpl.p(false);
            // Arguments are matched by position, so swapping the two UnitActions or the two
            // Callbacks would still compile but wire the wrong action.
            Theme.Content(null, adViewInfo, onStartTimer, onDismiss, onCancelDismiss, onLaunch, onShowCount, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
