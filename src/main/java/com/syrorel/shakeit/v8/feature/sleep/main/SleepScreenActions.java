/*
 * Bundles what the sleep screen's callbacks need: the permission dialog handler and the activity,
 * each wrapped in a ValueHolder, two switch handlers, and the view model's date flow.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import android.app.Activity;

import app.ui.DialogResultHandler;

public final class SleepScreenActions
{
  public final ValueHolder activityHolder;
  /**
   * Both handlers wrap the same view model and share its performJob, so a call through either one
   * cancels the other's pending request.
   */
  public final SleepSwitchHandler onSwitchChanged;
  public final SleepSwitchHandler onSwitchToggled;
  public final ValueHolder permissionHolder;
  /** The night the screen shows (the view model's dateFlow), which the calendar bar moves. */
  public final kotlinx.coroutines.flow.MutableStateFlow<kotlinx.datetime.LocalDate> calendarActions;

  public SleepScreenActions(DialogResultHandler permissionHandler, SleepViewModel viewModel, Activity activity)
  {
    this.permissionHolder = new ValueHolder(permissionHandler);
    this.onSwitchChanged = new SleepSwitchHandler(viewModel);
    this.onSwitchToggled = new SleepSwitchHandler(viewModel);
    this.activityHolder = new ValueHolder(activity);
    // The cast keeps the same instance, so a value set here changes the view model's dateFlow
    // directly.
    this.calendarActions = (kotlinx.coroutines.flow.MutableStateFlow<kotlinx.datetime.LocalDate>) viewModel.dateFlow;
  }
}
