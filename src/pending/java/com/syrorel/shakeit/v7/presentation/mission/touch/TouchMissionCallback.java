/*
 * Adapts two touch mission activity actions to the UnitAction shape. The kind set at construction
 * picks between starting the dismiss timer and cancelling the dismissal, and both paths return
 * Unit.INSTANCE.
 */
package com.syrorel.shakeit.v7.presentation.mission.touch;

import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity;

import functions.UnitAction;

import kotlin.Unit;

public final class TouchMissionCallback implements UnitAction {
    public final int kind;
    public final TouchMissionActivity activity;

    public TouchMissionCallback(TouchMissionActivity touchMissionActivity, int kind) {
        this.kind = kind;
        this.activity = touchMissionActivity;
    }

    // Kind 0 starts the dismiss timer, any other kind cancels the dismissal.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Held as the base type, since both timer calls used here are reached through
        // BaseMissionActivity.
        BaseMissionActivity baseMissionActivity = this.activity;
        switch (kind) {
            case 0:
                int startHeight = TouchMissionActivity.creativeHeight;
                baseMissionActivity.startDismissTimer();
                return unit;
            // Only kind 0 starts the timer; every other value, such as 1 or -1, cancels.
            default:
                int cancelHeight = TouchMissionActivity.creativeHeight;
                baseMissionActivity.cancelDismiss();
                return unit;
        }
    }
}
