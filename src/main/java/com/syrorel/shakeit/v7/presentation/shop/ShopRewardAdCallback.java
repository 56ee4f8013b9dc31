/*
 * Full-screen callback for the shop's rewarded ad. It lowers the view model's ad loading flag when
 * the ad shows and when it is dismissed, and on dismissal it starts granting the reward in the
 * view model scope.
 */
package com.syrorel.shakeit.v7.presentation.shop;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 보상형 광고 관련 콜백
 */
public final class ShopRewardAdCallback extends FullScreenContentCallback
{
	public final ShopActivity activity;
	
	public ShopRewardAdCallback(ShopActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * 광고가 닫히면 보상을 받은 경우에만 지급 처리
	 */
	@Override
	public void onAdDismissedFullScreenContent()
	{
		super.onAdDismissedFullScreenContent();
		int i = ShopActivity.$stable;
		
		activity.getViewModel().setAdLoading(false);
		// Without a reward item nothing is granted; the loading flag has already been lowered
		// above.
		if (activity.rewardItem == null)
		{
			return;
		}
		
		// 아이템 정상적으로 얻음
		ShopViewModel viewModel = activity.getViewModel();
		BuildersKt.launch(
			viewModel.getScope(),
			EmptyCoroutineContext.INSTANCE,
			CoroutineStart.DEFAULT,
			new ShopViewModel$performTakeReward$1(viewModel, null)
		);
	}
	
	@Override
	public void onAdShowedFullScreenContent()
	{
		// rewardItem is cleared here, so dismissal grants a reward only if rewardItem is set again
		// while the ad is on screen.
		activity.rewardedAd = null;
		activity.rewardItem = null;
		activity.getViewModel().setAdLoading(false);
	}
}
