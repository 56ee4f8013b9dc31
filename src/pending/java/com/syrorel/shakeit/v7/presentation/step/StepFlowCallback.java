/*
 * Handles a one-argument step screen callback, chosen by kind. Kind 0 launches taking the given
 * reward in the view model scope. Any other kind launches a change to step counting, passing the
 * permission result and the activity.
 */
package com.syrorel.shakeit.v7.presentation.step;

import functions.Callback;

import reward.Reward;

import kotlin.Unit;

import kotlinx.coroutines.G_2;

public final class StepFlowCallback implements Callback
{
	public final int kind;
	public final StepActivity activity;
	
	public StepFlowCallback(StepActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final Object invoke(Object p1)
	{
		Unit unit;
		switch (kind)
		{
			case 0:
			{
				Reward reward = (Reward)p1;
				StepActivity stepActivity = activity;
				int i = StepActivity.INITIAL_STEP;
				StepViewModel viewModel = stepActivity.getViewModel();
				G_2.B(
					viewModel.getScope(),
					null,
					null,
					new StepViewModel$performTakeReward$1(viewModel, reward, null),
					3
				);
				unit = Unit.INSTANCE;
				return unit;
			}
			default:
			{
				// Unboxing to boolean throws NullPointerException if the argument is null.
				boolean isGranted = (Boolean)p1;
				StepActivity stepActivity = activity;
				int i = StepActivity.INITIAL_STEP;
				StepViewModel viewModel = stepActivity.getViewModel();
				G_2.B(
					viewModel.getScope(),
					null,
					null,
					new StepViewModel$performSetStepOn$1(viewModel, isGranted, stepActivity, null),
					3
				);
				unit = Unit.INSTANCE;
				return unit;
			}
		}
	}
}
