/*
 * Adapts two one-touch activity actions to the UnitAction shape. The kind chosen at construction
 * picks between starting the dismiss timer and cancelling the dismissal, and each call returns
 * Unit.INSTANCE.
 */
package com.syrorel.shakeit.v7.presentation.mission.onetouch;

import functions.UnitAction;

import kotlin.Unit;

public final class OneTouchMissionCallback implements UnitAction {
    public final int kind;
    public final OneTouchMissionActivity activity;

    public OneTouchMissionCallback(OneTouchMissionActivity oneTouchMissionActivity, int kind) {
        this.kind = kind;
        this.activity = oneTouchMissionActivity;
    }

    // Kind 0 starts the dismiss timer, any other kind cancels the dismissal.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Both branches return this shared singleton, as a Kotlin unit-returning lambda would.
        Unit unit = Unit.INSTANCE;
        OneTouchMissionActivity oneTouchMissionActivity = this.activity;
        switch (kind) {
            case 0:
                int startWidth = OneTouchMissionActivity.creativeWidth;
                oneTouchMissionActivity.startDismissTimer();
                return unit;
            // Only kind 0 starts the timer; 1, negatives and every other value cancel.
            default:
                int cancelWidth = OneTouchMissionActivity.creativeWidth;
                oneTouchMissionActivity.cancelDismiss();
                return unit;
        }
    }
}
