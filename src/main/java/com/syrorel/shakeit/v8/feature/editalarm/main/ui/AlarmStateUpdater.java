/*
 * Works as a one-argument callback that routes a UI value into the edit-alarm view model, with
 * kind choosing the target. Kinds 0 and 3 and the default write a Boolean straight into a
 * view-model MutableStateFlow (home-button protect, special, vibration), and kind 2 writes the
 * label String. Kind 1 instead hands the Boolean to the listener's
 * onHomeButtonProtectSwitchChanged. For every kind, target must be an EditAlarmUiActionListener or
 * the cast throws.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener;

import functions.Callback;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AlarmStateUpdater implements Callback {
    public final Object target;
    public final int kind;

    public AlarmStateUpdater(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

@Override
public final Object invoke(Object obj) {
    switch (kind) {
        case 0: {
            EditAlarmUiActionListener listener = (EditAlarmUiActionListener) target;
            Boolean bool = (Boolean) obj;
            // getClass() acts as a null check, so a null Boolean throws NullPointerException
            // before the state flow is touched.
            bool.getClass();
            MutableStateFlow state = listener.viewModel.isHomeButtonProtectOn;
            state.getClass();
            state.setValue(bool);
            break;
        }
        case 1:
            ((EditAlarmUiActionListener) target).onHomeButtonProtectSwitchChanged((Boolean) obj);
            break;
        case 2: {
            EditAlarmUiActionListener listener = (EditAlarmUiActionListener) target;
            String str = (String) obj;
            // The String is written as given. Writing a label equal to the current one produces no
            // new emission, because MutableStateFlow skips equal values.
            MutableStateFlow state = listener.viewModel.alarmLabel;
            state.getClass();
            state.setValue(str);
            break;
        }
        case 3: {
            EditAlarmUiActionListener listener = (EditAlarmUiActionListener) target;
            Boolean bool2 = (Boolean) obj;
            bool2.getClass();
            MutableStateFlow state2 = listener.viewModel.isSpecialEnabled;
            state2.getClass();
            state2.setValue(bool2);
            break;
        }
        default: {
            EditAlarmUiActionListener listener = (EditAlarmUiActionListener) target;
            Boolean bool3 = (Boolean) obj;
            bool3.getClass();
            MutableStateFlow state3 = listener.viewModel.isVibrationOn;
            state3.getClass();
            state3.setValue(bool3);
            break;
        }
    }
    return Unit.INSTANCE;
}
}
