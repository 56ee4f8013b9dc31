/*
 * Supplies one part of the activity's ViewModel lookup, chosen by kind: the default factory for 0,
 * the ViewModel store for 1, and the default creation extras for any other value.
 */
package com.syrorel.shakeit.v7.presentation.step;

public final class StepViewModelSupplier implements functions.UnitAction
{
	public final int kind;
	public final StepActivity activity;
	
	public StepViewModelSupplier(StepActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final Object invoke()
	{
		switch (kind)
		{
			case 0:
				return activity.getDefaultViewModelProviderFactory();
			case 1:
				return activity.getViewModelStore();
			default:
				return activity.getDefaultViewModelCreationExtras();
		}
	}
}
