/*
 * Runs one of two shop screen actions, chosen by kind. Kind 0 starts loading the rewarded ad in
 * the activity's scope, but only if ad requests have consent. Any other kind closes the activity.
 */
package com.syrorel.shakeit.v7.presentation.shop;

import com.syrorel.shakeit.core.consent.ConsentCategory;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager;

import kotlin.Unit;

import kotlinx.coroutines.G_2;

/**
 * 광고 시청 관련 UI 액션
 */
public final class ShopLoadAdAction implements functions.UnitAction
{
	public final int kind;
	public final ShopActivity activity;
	
	public ShopLoadAdAction(ShopActivity activity, int kind)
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
			{
				int i = ShopActivity.INITIAL_VALUE;
				ShopViewModel viewModel = activity.getViewModel();
				// The loading flag is raised before the consent check so the UI reflects the
				// request at once.
				viewModel.setAdLoading(true);
				ConsentDependent consentDependent = activity.getConsentManager();
				ConsentCategory category = ConsentCategory.AD_REQUEST;
				if (((UmpConsentManager)consentDependent).isAllowed(category))
				{
					G_2.B(
						activity.scope,
						null,
						null,
						new ShopActivity$loadShopRewardAd$1(activity, null),
						3
					);
				}
				else
				{
					// Without consent no load is started, so the flag is lowered again; otherwise
					// the UI would stay in the loading state.
					viewModel.setAdLoading(false);
				}
				return Unit.INSTANCE;
			}
			default:
			{
				activity.finish();
				return Unit.INSTANCE;
			}
		}
	}
	
}
