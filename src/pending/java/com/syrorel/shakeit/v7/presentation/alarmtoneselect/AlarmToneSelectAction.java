/*
 * Runs one of two closing actions on the alarm tone selection activity, chosen by kind. Kind 0
 * only finishes the activity; any other kind first hands the chosen tone and volume back to the
 * caller.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect;

import android.content.Intent;

import com.syrorel.shakeit.v7.data.model.AlarmToneInfo;

import functions.UnitAction;

import kotlin.Unit;

import kotlinx.coroutines.flow.X0_2;

public final class AlarmToneSelectAction implements UnitAction {

    public final int kind;
    public final AlarmToneSelectActivity activity;

    public AlarmToneSelectAction(AlarmToneSelectActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // No result is set on this path, so the caller gets Android's default canceled
                // result with no data.
                this.activity.finish();
                break;
            default:
                AlarmToneSelectActivity currentActivity = this.activity;
                Intent data = new Intent();
                AlarmToneSelectViewModel viewModel = (AlarmToneSelectViewModel) currentActivity.viewModelLazy.getValue();
                // Tone and volume are read from the view model's current state at the moment of
                // the call and packed as one Result under EXTRA_RESULT.
                data.putExtra("EXTRA_RESULT", new AlarmToneSelectActivity.Companion.Result((AlarmToneInfo) ((X0_2) viewModel.selectedTone.a).getValue(), ((Number) ((X0_2) viewModel.volume.a).getValue()).intValue()));
                // -1 is Activity.RESULT_OK; it is set before finish so that the caller receives
                // the data.
                currentActivity.setResult(-1, data);
                currentActivity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
