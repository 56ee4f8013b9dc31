/*
 * Feeds one user input into the alarm tone selection view model, chosen by kind: 0 sets the
 * selected tone, 1 the playing flag, 2 the volume, and any other kind the search query. Each call
 * reaches the view model through the activity's lazy holder and writes the value into the matching
 * mutable state.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect;

import functions.Callback;

import com.syrorel.shakeit.v7.data.model.AlarmToneInfo;

import kotlin.Unit;

import kotlinx.coroutines.flow.X0_2;

public final class AlarmToneSelectStateSetter implements Callback {

    public final int kind;
    public final AlarmToneSelectActivity activity;

    public AlarmToneSelectStateSetter(AlarmToneSelectActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AlarmToneInfo alarmToneInfo = (AlarmToneInfo) obj;
                X0_2 selectedToneState = ((AlarmToneSelectViewModel) this.activity.viewModelLazy.getValue()).mutableSelectedTone;
                // getClass only forces a null check on the state holder before the write.
                selectedToneState.getClass();
                selectedToneState.k(null, alarmToneInfo);
                break;
            case 1:
                Boolean playing = (Boolean) obj;
                // Unboxing here throws NullPointerException if a null Boolean is passed.
                playing.booleanValue();
                X0_2 playingState = ((AlarmToneSelectViewModel) this.activity.viewModelLazy.getValue()).mutablePlaying;
                playingState.getClass();
                playingState.k(null, playing);
                break;
            case 2:
                // A non-Integer argument fails the cast, and a null one fails the unboxing.
                int intValue = ((Integer) obj).intValue();
                X0_2 volumeState = ((AlarmToneSelectViewModel) this.activity.viewModelLazy.getValue()).mutableVolume;
                // Volume has a floor of 1: inputs of 0 or -5 are stored as 1 and 7 stays 7. No
                // upper limit is applied here.
                Integer valueOf = intValue < 1 ? 1 : intValue;
                volumeState.getClass();
                volumeState.k(null, valueOf);
                break;
            default:
                // The cast accepts null, so a null query is written as it is.
                String str = (String) obj;
                X0_2 queryState = ((AlarmToneSelectViewModel) this.activity.viewModelLazy.getValue()).mutableQuery;
                queryState.getClass();
                queryState.k(null, str);
                break;
        }
        return Unit.INSTANCE;
    }
}
