/*
 * Routes a one-argument shop UI callback to an action chosen by kind. Kind 0 takes product details
 * and starts the billing flow. Kind 1 takes a shop item and either clears the selection or starts
 * a purchase. Any other kind stores the item as the current selection. Asynchronous work runs as a
 * coroutine in the view model's scope, and every branch returns Unit.
 */
package com.syrorel.shakeit.v7.presentation.shop;

import functions.Callback;

import model.parcel.ShopItem;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * 결제 관련 UI 콜백
 */
public final class ShopFlowCallback implements Callback
{
	/**
	 * Fixed at construction; any value other than 0 or 1 takes the default branch.
	 */
	public final int kind;
	public final ShopActivity activity;
	
	public ShopFlowCallback(ShopActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final Object invoke(Object p1)
	{
		Unit unit;
		ShopItem shopItem;
		switch (kind)
		{
			case 0:
			{
				// The activity is passed along with the product details because the billing flow
				// is launched against it.
				com.android.billingclient.api.ProductDetails billingFlowParameter = (com.android.billingclient.api.ProductDetails)p1;
				ShopActivity shopActivity = activity;
				int i = ShopActivity.$stable;
				ShopViewModel viewModel = shopActivity.getViewModel();
				BuildersKt.launch(
					viewModel.getScope(),
					EmptyCoroutineContext.INSTANCE,
					CoroutineStart.DEFAULT,
					new ShopViewModel$performLaunchBillingFlow$1(viewModel, shopActivity, billingFlowParameter, null)
				);
				return Unit.INSTANCE;
			}
			case 1:
			{
				shopItem = (ShopItem)p1;
				// A null item means the selection was dismissed, so the selected purchase is reset
				// instead of buying.
				if (shopItem == null)
				{
					ShopActivity shopActivity = activity;
					int i = ShopActivity.$stable;
					ShopViewModel viewModel1 = shopActivity.getViewModel();
					viewModel1.selectedPurchase.setValue(null);
					return Unit.INSTANCE;
				}
				else
				{
					// 구매하기 [결제]
					ShopActivity shopActivity = activity;
					int i = ShopActivity.$stable;
					ShopViewModel viewModel3 = shopActivity.getViewModel();
					BuildersKt.launch(
						viewModel3.getScope(),
						EmptyCoroutineContext.INSTANCE,
						CoroutineStart.DEFAULT,
						new ShopViewModel$performBuyShopItem$1(viewModel3, shopItem, null)
					);
					unit = Unit.INSTANCE;
					return unit;
				}
			}
			default:
			{
				// Unlike case 1, a null argument is stored as is here, which also clears the
				// selection.
				shopItem = (ShopItem)p1;
				// 구매 선택 : 구매항목 선택창을 보여준다.
				ShopActivity shopActivity = activity;
				int i = ShopActivity.$stable;
				ShopViewModel viewModel = shopActivity.getViewModel();
				viewModel.selectedPurchase.setValue(shopItem);
				unit = Unit.INSTANCE;
				return unit;
			}
		}
	}
}
