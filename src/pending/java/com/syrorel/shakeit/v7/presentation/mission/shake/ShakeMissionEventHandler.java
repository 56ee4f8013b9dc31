/*
 * Turns two shake mission events into activity calls through one Callback class.
 * ShakeMissionScreen builds kind 0 as its dismiss callback and kind 1 as its count callback.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake;

import android.widget.Toast;

import com.syrorel.shakeit.R;

import functions.Callback;

import java.text.NumberFormat;

import kotlin.Unit;

public final class ShakeMissionEventHandler implements Callback {
    public final int kind;
    public final ShakeMissionActivity activity;

    public ShakeMissionEventHandler(ShakeMissionActivity shakeMissionActivity, int kind) {
        this.kind = kind;
        this.activity = shakeMissionActivity;
    }

    // Kind 0 dismisses the mission, any other kind shows the given count in a toast.
    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ShakeMissionActivity shakeMissionActivity = this.activity;
        switch (kind) {
            case 0:
                // The argument has to be a non-null Boolean; any other type throws
                // ClassCastException, and null throws NullPointerException on unboxing.
                booleanValue = ((Boolean) obj).booleanValue();
                int flagForDismiss = ShakeMissionActivity.defaultFlag;
                shakeMissionActivity.dismiss(booleanValue);
                return unit;
            default:
                int intValue = ((Integer) obj).intValue();
                // NumberFormat.getInstance follows the default locale, so a count of 12345 shows
                // as 12,345 in an English locale; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(shakeMissionActivity, shakeMissionActivity.getString(R.string.shakeit_v7_failure_shake_count, NumberFormat.getInstance().format((long) intValue)), 0).show();
                return unit;
        }
    }
}
