/*
 * Builds the set of handlers the edit-alarm screen uses: two NavigatorHolder wrappers around one
 * DialogResultHandler, and eleven EditAlarmUiActionListener instances all bound to the same view
 * model. Because every listener writes into that one view model, a change made through any of them
 * shows up in the state read through all the others. The separate fields only group the handlers
 * by screen section and hold no state of their own.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import androidx.annotation.NonNull;

import app.ui.DialogResultHandler;

public final class EditAlarmUiActions {

    @NonNull
    public final NavigatorHolder dialogNavigator;

    public final EditAlarmUiActionListener homeButtonProtectListener;

    public final EditAlarmUiActionListener toneListener;

    public final EditAlarmUiActionListener vibrationListener;

    public final EditAlarmUiActionListener morningCallListener;

    public final EditAlarmUiActionListener specialListener;

    @NonNull
    public final NavigatorHolder bottomNavigator;

    public final EditAlarmUiActionListener levelListener;

    public final EditAlarmUiActionListener missionListener;

    public final EditAlarmUiActionListener selectedDaysListener;

    public final EditAlarmUiActionListener labelListener;

    public final EditAlarmUiActionListener timeListener;
    public final EditAlarmUiActionListener saveListener;

    /**
     * Nothing here checks or copies the handler or the view model; each field keeps the very
     * instance passed in.
     */
    public EditAlarmUiActions(
            @NonNull final DialogResultHandler dialogResultHandler,
            @NonNull final EditAlarmViewModel viewModel) {

        // Both navigator fields wrap the same DialogResultHandler instance.
        this.dialogNavigator = new NavigatorHolder(dialogResultHandler);
        this.homeButtonProtectListener = new EditAlarmUiActionListener(viewModel);
        this.toneListener = new EditAlarmUiActionListener(viewModel);
        this.vibrationListener = new EditAlarmUiActionListener(viewModel);
        this.morningCallListener = new EditAlarmUiActionListener(viewModel);
        this.specialListener = new EditAlarmUiActionListener(viewModel);
        this.bottomNavigator = new NavigatorHolder(dialogResultHandler);
        this.levelListener = new EditAlarmUiActionListener(viewModel);
        this.missionListener = new EditAlarmUiActionListener(viewModel);
        this.selectedDaysListener = new EditAlarmUiActionListener(viewModel);
        this.labelListener = new EditAlarmUiActionListener(viewModel);
        this.timeListener = new EditAlarmUiActionListener(viewModel);
        this.saveListener = new EditAlarmUiActionListener(viewModel);
    }
}
