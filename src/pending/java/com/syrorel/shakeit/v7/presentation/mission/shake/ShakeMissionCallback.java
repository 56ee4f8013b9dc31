/*
 * Backs three shake mission callbacks with one class. Kind 0 builds a ShakeDetector wired to a
 * MissionAction over the activity, kind 1 starts the dismiss timer, and other kinds cancel the
 * dismissal. ShakeMissionScreen creates kinds 1 and 2.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake;

import actions.MissionAction;

import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity;

import functions.UnitAction;

import kotlin.Unit;

import sensor.ShakeDetector;

public final class ShakeMissionCallback implements UnitAction {
    public final int kind;
    public final ShakeMissionActivity activity;

    public ShakeMissionCallback(ShakeMissionActivity shakeMissionActivity, int kind) {
        this.kind = kind;
        this.activity = shakeMissionActivity;
    }

    // Kind 0 builds the shake detector, 1 starts the dismiss timer, any other kind cancels the dismissal.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseMissionActivity baseMissionActivity = this.activity;
        switch (kind) {
            case 0:
                int flagForDetector = ShakeMissionActivity.defaultFlag;
                // Unlike the other branches this returns the detector itself, not Unit, so callers
                // need to cast the Object result.
                ShakeDetector shakeDetector = new ShakeDetector(new MissionAction(baseMissionActivity, 22));
                // The sensitivity is assigned after construction and before the detector leaves
                // this method.
                shakeDetector.sensitivity = 11;
                return shakeDetector;
            case 1:
                int flagForStart = ShakeMissionActivity.defaultFlag;
                baseMissionActivity.startDismissTimer();
                return unit;
            default:
                int flagForCancel = ShakeMissionActivity.defaultFlag;
                baseMissionActivity.cancelDismiss();
                return unit;
        }
    }
}
