package com.syrorel.shakeit.v7.presentation.shop;

import repository.AdRepository;

import base.BaseViewModel;

import com.aallam.openai.client.internal.http.b_2;
import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.core.consent.ump.TaggedFlow;
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;
import com.syrorel.shakeit.domain.inventory.model.InventoryCategory;
import com.syrorel.shakeit.domain.inventory.usecase.InventoryPurchaseUseCase;
import com.syrorel.shakeit.v7.billing.ShakeItBillingClient;
import com.syrorel.shakeit.v7.data.repository.ProductRepository;

import datetime.LocalDateCompanion;

import app.promotion.state.BooleanCallbackHolder;

import products.AdFreeProductSource;

import util.AttributeUtils;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.H_2;
import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.P0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.datetime.LocalDate;

/**
 * Shop screen state: inventory, ad-free items, in-app products, selected purchase, ad loading and
 * today's ad reward. Each is a flow tied to getScope().
 */
public final class ShopViewModel extends BaseViewModel
{
	public final ProductRepository productRepository;
	
	public final ShakeItBillingClient billingClient;
	
	public final AdRepository adRepository;
	
	public final RewardRepositoryImpl rewardRepository;
	
	/**
	 * billingEventFlow is built on this same instance, so both refer to one event stream.
	 */
	public final P0_2 billingEvents = k_2.b(0, 7, null);
	
	public final J0_2 billingEventFlow = new J0_2(billingEvents);
	
	/**
	 * 아이템 보유 수량
	 */
	public final K0 inventoryItems;
	
	/**
	 * 아이템 구매시 광고 비노출 항목 리스트
	 */
	public final K0 adRemoveItems;
	
	/**
	 * 보유중인 광고 비노출 항목 ID 리스트
	 */
	public final K0 adFreeOwned;
	
	/**
	 * 선택된 구매 항목 상태
	 */
	public final X0_2 selectedPurchase;
	
	/**
	 * 선택된 구매 항목
	 */
	public final K0 selectedPurchaseFlow;
	
	/**
	 * 인앱 상품 정보
	 */
	public final K0 inAppProducts;
	
	/**
	 * 광고 로딩 여부
	 */
	public final X0_2 adLoading;
	
	/**
	 * 광고 로딩 여부
	 */
	public final K0 adLoadingFlow;
	
	/**
	 * 오늘 날짜
	 */
	public final X0_2 adRewardDate;
	
	/**
	 * 오늘 보상 받음 여부
	 */
	public final K0 adRewardTaken;
	
	/**
	 * 광고 보상 지급 아이템 수량
	 */
	public final K0 rewardQuantity;
	
	public ShopViewModel(
			BooleanCallbackHolder inventoryRepository,
			AdFreeProductSource adFreeProducts,
			InventoryPurchaseUseCase inventoryPurchaseUseCase,
			ProductRepository productRepository,
			ShakeItBillingClient billingClient,
			AdRepository adRepository,
			RewardRepositoryImpl rewardRepository)
	{
		this.productRepository = productRepository;
		this.billingClient = billingClient;
		this.adRepository = adRepository;
		this.rewardRepository = rewardRepository;
		// Every shared value below uses getScope() and the same R0_2.a(3) argument. Only the
		// source and the last argument differ: 0, an empty list or set, or false.
		this.inventoryItems = kotlinx.coroutines.flow.k_2.A(
				((com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl)inventoryRepository.inventoryRepository).dataSource.inventoryQuantityFlow,
				getScope(),
				R0_2.a(3),
				0
		);
		K0 adRemoveShopItemListFlow = kotlinx.coroutines.flow.k_2.A(
				new L0_2(
						new ShopViewModel$adRemoveShopItemListFlow$1(adFreeProducts, null)
				),
				getScope(),
				R0_2.a(3),
				EmptyList.INSTANCE
		);
		this.adRemoveItems = adRemoveShopItemListFlow;
		K0 adFreeOwned = kotlinx.coroutines.flow.k_2.A(
				new b_2(
						inventoryPurchaseUseCase.repository.validInventoryItemsFlow(InventoryCategory.AD_FREE),
						7
				),
				getScope(),
				R0_2.a(3),
				EmptySet.INSTANCE
		);
		this.adFreeOwned = adFreeOwned;
		// Starts with no selection. selectedPurchaseFlow wraps this same state, so writes from the
		// flow callback appear there.
		this.selectedPurchase = k_2.c(null);
		K0 selectedPurchaseFlow = new K0(selectedPurchase);
		this.selectedPurchaseFlow = selectedPurchaseFlow;
		K0 inAppProducts = k_2.A(
				new H_2(
						new com.syrorel.shakeit.data.dream.repository.StateFlowMapper(
								new L0_2(
										new ShopViewModel$inAppProductListFlow$1(this, null)
								),
								2
						),
						new ShopViewModel$inAppProductListFlow$3(null)
				),
				getScope(),
				R0_2.a(3),
				EmptyList.INSTANCE
		);
		this.inAppProducts = inAppProducts;
		// Starts false, and in this class it is written only through setAdLoading.
		this.adLoading = k_2.c(Boolean.FALSE);
		K0 adLoadingFlow = new K0(adLoading);
		this.adLoadingFlow = adLoadingFlow;
		LocalDateCompanion localDateCompanion = LocalDate.Companion;
		// Holds the date taken once at construction. Nothing in this class updates it, so the
		// reward check stays on that date.
		X0_2 adRewardDate = k_2.c(AttributeUtils.today());
		this.adRewardDate = adRewardDate;
		// Two chained flatMapLatest steps, so each new upstream value replaces the previous inner
		// flow. adRewardTaken starts as false.
		kotlinx.coroutines.flow.internal.i_2 adRewardTakenFlow = kotlinx.coroutines.flow.k_2.B(
				kotlinx.coroutines.flow.k_2.B(
						new com.syrorel.shakeit.data.dream.repository.StateFlowMapper(
								new L0_2(
										new ShopViewModel$adTodayRewardTakenFlow$1(this, null)
								),
								1
						),
						new ShopViewModel$special$$inlined$flatMapLatest$1(null, this)
				),
				new ShopViewModel$special$$inlined$flatMapLatest$2(null, this)
		);
		K0 adRewardTaken = k_2.A(
				new com.syrorel.shakeit.feature.afteralarm.AfterAlarmKindSwitchFlow(adRewardTakenFlow, 2),
				getScope(),
				R0_2.a(3),
				Boolean.FALSE
		);
		this.adRewardTaken = adRewardTaken;
		TaggedFlow rewardQuantityFlow = new TaggedFlow(
				2,
				new SourceFlow(
						new L0_2(
								new ShopViewModel$rewardQuantityFlow$1(this, null)
						),
						23
				),
				this
		);
		// Reward quantity starts at 0.
		K0 rewardQuantity = k_2.A(
				rewardQuantityFlow,
				getScope(),
				R0_2.a(3),
				0
		);
		this.rewardQuantity = rewardQuantity;
	}
	
	/**
	 * 광고 로딩 여부 설정
	 */
	public final void setAdLoading(boolean isAdLoading)
	{
		// Called by the reward ad callback and the load action; the flag is boxed before storing.
		X0_2 state = this.adLoading;
		state.k(null, (Boolean)isAdLoading);
	}
}
