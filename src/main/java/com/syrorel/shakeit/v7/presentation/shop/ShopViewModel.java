/*
 * Holds the shop screen's state as flows built in the constructor: ticket quantity, ad-removal
 * products, owned ad-free items, in-app products, today's ad reward status and reward quantity. It
 * also holds a selection and an ad-loading flag that UI callbacks write. Each derived flow is
 * shared in the view model scope with WhileSubscribed(0, Long.MAX_VALUE), so its upstream runs
 * only while someone collects and stops when the last collector leaves, yet the last value stays
 * cached. Billing outcomes go out through a separate event stream that has no replay.
 */
package com.syrorel.shakeit.v7.presentation.shop;

import repository.AdRepository;

import base.BaseViewModel;

import com.aallam.openai.client.internal.http.MappedFlow;
import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.core.consent.ump.TaggedFlow;
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;
import com.syrorel.shakeit.domain.inventory.model.InventoryCategory;
import com.syrorel.shakeit.domain.inventory.usecase.InventoryPurchaseUseCase;
import com.syrorel.shakeit.v7.billing.ShakeItBillingClient;
import com.syrorel.shakeit.v7.data.repository.ShopRepository;

import app.promotion.state.BooleanCallbackHolder;

import products.AdFreeProductSource;

import util.AttributeUtils;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.CatchFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.datetime.LocalDate;

public final class ShopViewModel extends BaseViewModel
{
	public final ShopRepository productRepository;
	
	public final ShakeItBillingClient billingClient;
	
	public final AdRepository adRepository;
	
	public final RewardRepositoryImpl rewardRepository;
	
	public final InventoryPurchaseUseCase inventoryPurchaseUseCase;
	
	/**
	 * No replay and no buffer: emit suspends until every current collector has the value, and a
	 * value emitted while nobody collects is lost.
	 */
	public final MutableSharedFlow billingEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
	
	public final SharedFlow billingEventFlow = FlowKt.asSharedFlow(billingEvents);
	
	/**
	 * 아이템 보유 수량
	 */
	public final StateFlow inventoryItems;
	
	/**
	 * 아이템 구매시 광고 비노출 항목 리스트
	 */
	public final StateFlow adRemoveItems;
	
	/**
	 * 보유중인 광고 비노출 항목 ID 리스트
	 */
	public final StateFlow adFreeOwned;
	
	/**
	 * 선택된 구매 항목 상태
	 */
	public final MutableStateFlow selectedPurchase;
	
	/**
	 * 선택된 구매 항목
	 */
	public final StateFlow selectedPurchaseFlow;
	
	/**
	 * 인앱 상품 정보
	 */
	public final StateFlow inAppProducts;
	
	/**
	 * 광고 로딩 여부
	 */
	public final MutableStateFlow adLoading;
	
	/**
	 * 광고 로딩 여부
	 */
	public final StateFlow adLoadingFlow;
	
	/**
	 * 오늘 날짜
	 */
	public final MutableStateFlow adRewardDate;
	
	/**
	 * 오늘 보상 받음 여부
	 */
	public final StateFlow adRewardTaken;
	
	/**
	 * 광고 보상 지급 아이템 수량
	 */
	public final StateFlow rewardQuantity;
	
	public ShopViewModel(
			BooleanCallbackHolder inventoryRepository,
			AdFreeProductSource adFreeProducts,
			InventoryPurchaseUseCase inventoryPurchaseUseCase,
			ShopRepository productRepository,
			ShakeItBillingClient billingClient,
			AdRepository adRepository,
			RewardRepositoryImpl rewardRepository)
	{
		this.productRepository = productRepository;
		this.billingClient = billingClient;
		this.adRepository = adRepository;
		this.rewardRepository = rewardRepository;
		this.inventoryPurchaseUseCase = inventoryPurchaseUseCase;
		// The holder's callback must be an InventoryRepositoryImpl or the cast throws
		// ClassCastException; the quantity reads 0 until the preferences flow emits.
		this.inventoryItems = FlowKt.stateIn(
				((com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl)inventoryRepository.callback).getPreferencesStore().getTicketQuantityFlow(),
				getScope(),
				SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
				0
		);
		// Reads as an empty list until the flow builder produces the ad-removal products.
		StateFlow adRemoveShopItemListFlow = FlowKt.stateIn(
				FlowKt.flow(
						new ShopViewModel$adRemoveShopItemListFlow$1(adFreeProducts, null)
				),
				getScope(),
				SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
				EmptyList.INSTANCE
		);
		this.adRemoveItems = adRemoveShopItemListFlow;
		// Only valid AD_FREE inventory items feed this flow; before the first emission, collectors
		// see an empty set.
		StateFlow adFreeOwned = FlowKt.stateIn(
				new MappedFlow(
						inventoryPurchaseUseCase.repository.getValidInventoryItemsStream(InventoryCategory.AD_FREE),
						7
				),
				getScope(),
				SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
				EmptySet.INSTANCE
		);
		this.adFreeOwned = adFreeOwned;
		// Starts with no selection; the shop flow callback writes an item to show the purchase
		// choice and writes null to close it.
		this.selectedPurchase = StateFlowKt.MutableStateFlow(null);
		StateFlow selectedPurchaseFlow = FlowKt.asStateFlow(selectedPurchase);
		this.selectedPurchaseFlow = selectedPurchaseFlow;
		// Errors from product loading go to the catch handler instead of reaching collectors;
		// until a list arrives the value is an empty list.
		StateFlow inAppProducts = FlowKt.stateIn(
				new CatchFlow(
						new com.syrorel.shakeit.data.dream.repository.StateFlowMapper(
								FlowKt.flow(
										new ShopViewModel$inAppProductListFlow$1(this, null)
								),
								2
						),
						new ShopViewModel$inAppProductListFlow$3(null)
				),
				getScope(),
				SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
				EmptyList.INSTANCE
		);
		this.inAppProducts = inAppProducts;
		this.adLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
		StateFlow adLoadingFlow = FlowKt.asStateFlow(adLoading);
		this.adLoadingFlow = adLoadingFlow;
		LocalDate.Companion localDateCompanion = LocalDate.Companion;
		// Holds the reward date, starting at the date on which the view model is built.
		MutableStateFlow adRewardDate = StateFlowKt.MutableStateFlow(AttributeUtils.today());
		this.adRewardDate = adRewardDate;
		// Two chained flatMapLatest stages: each new upstream value cancels the inner flow started
		// for the previous one, so only the newest value's inner flow keeps emitting.
		Flow adRewardTakenFlow = FlowKt.transformLatest(
				FlowKt.transformLatest(
						new com.syrorel.shakeit.data.dream.repository.StateFlowMapper(
								FlowKt.flow(
										new ShopViewModel$adTodayRewardTakenFlow$1(this, null)
								),
								1
						),
						new ShopViewModel$special$$inlined$flatMapLatest$1(null, this)
				),
				new ShopViewModel$special$$inlined$flatMapLatest$2(null, this)
		);
		// Reads false until the chain emits, so the reward counts as not yet taken at start.
		StateFlow adRewardTaken = FlowKt.stateIn(
				new com.syrorel.shakeit.feature.afteralarm.AfterAlarmKindSwitchFlow(adRewardTakenFlow, 2),
				getScope(),
				SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
				Boolean.FALSE
		);
		this.adRewardTaken = adRewardTaken;
		TaggedFlow rewardQuantityFlow = new TaggedFlow(
				2,
				new SourceFlow(
						FlowKt.flow(
								new ShopViewModel$rewardQuantityFlow$1(this, null)
						),
						23
				),
				this
		);
		// Starts at 0 until the reward quantity source emits.
		StateFlow rewardQuantity = FlowKt.stateIn(
				rewardQuantityFlow,
				getScope(),
				SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
				0
		);
		this.rewardQuantity = rewardQuantity;
	}
	
	/**
	 * 광고 로딩 여부 설정
	 */
	public final void setAdLoading(boolean isAdLoading)
	{
		// A StateFlow ignores a value equal to its current one, so repeated calls with the same
		// flag do not notify collectors again.
		MutableStateFlow state = this.adLoading;
		state.setValue((Boolean)isAdLoading);
	}
}
