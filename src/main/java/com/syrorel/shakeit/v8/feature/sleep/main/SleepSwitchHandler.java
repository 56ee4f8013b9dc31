/*
 * Turns a switch change into the view model's set-sleep-on coroutine, replacing any earlier one
 * through viewModel.performJob.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import kotlinx.coroutines.Job;

public final class SleepSwitchHandler
{
   public final SleepViewModel viewModel;

   public SleepSwitchHandler(final SleepViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void setSleepOn(final boolean sleepOn) {
      SleepViewModel viewModel = this.viewModel;
      // Cancel the previous request before starting a new one
      Job previousJob = viewModel.performJob;
      if (previousJob != null) {
         previousJob.cancel(null);
      }
      viewModel.performJob = null;
      // Launched in the view model scope with default start. Toggling on, off, on in quick
      // succession cancels the first two jobs and leaves only the job for the final true.
      viewModel.performJob = kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SleepViewModel$performSetSleepOn$1(viewModel, sleepOn, null));
   }
}
