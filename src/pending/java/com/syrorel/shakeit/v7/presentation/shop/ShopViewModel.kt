/*
 * Exposes shop state to the UI as eagerly started StateFlows built from the coin balance, shop,
 * billing, ad-config and reward repositories, and runs user actions as coroutines on
 * viewModelScope. Coin purchases report their outcome as one-shot objects on a shared event flow.
 * In-app purchases are handed to the billing manager with the caller's Activity. Every flow starts
 * at construction, so the repositories are queried as soon as the view model exists.
 */
package com.syrorel.shakeit.v7.presentation.shop

import com.syrorel.shakeit.v7.analytics.AnalyticsTracker
import com.syrorel.shakeit.v7.billing.BillingManager
import repository.AdRepository
import com.syrorel.shakeit.v7.data.repository.CoinBalanceRepository
import com.syrorel.shakeit.v7.data.repository.CoinBalanceRepositoryImpl
import com.syrorel.shakeit.v7.data.repository.RewardRepository
import com.syrorel.shakeit.v7.data.repository.ShopRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import android.app.Activity
import item.ShopItem
import java.time.LocalDate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.ErrorLogger
import product.InAppProduct

class ShopViewModel(
    coinBalanceRepository: CoinBalanceRepository,
    private val shopRepository: ShopRepository,
    private val billingClient: BillingManager,
    private val rewardCountRepository: AdRepository,
    private val rewardRepository: RewardRepository,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {
    
    private val mutableEventFlow = MutableSharedFlow<Any>()
    val events = mutableEventFlow.asSharedFlow()
    /**
     * The constructor requires the CoinBalanceRepositoryImpl implementation, because both this
     * flow and purchasedItems cast to it. The balance reads 0 until the repository emits.
     */
    val coinBalance = (coinBalanceRepository as CoinBalanceRepositoryImpl).coinBalanceFlow().stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    val adRemoveShopItems = flow { emit(shopRepository.getAdRemoveShopItems()) }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val purchasedItems = (coinBalanceRepository as CoinBalanceRepositoryImpl).purchasedItemsFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())
    private val mutablePendingPurchase = MutableStateFlow<ShopItem?>(null)
    val pendingPurchase = mutablePendingPurchase.asStateFlow()
    /**
     * An empty product list is filtered out, so the value stays at the initial empty list. A
     * thrown error is logged, and the flow ends with whatever value it last held.
     */
    val inAppProducts = flow { emit(billingClient.getInAppProducts()) }.filter { it.isNotEmpty() }.distinctUntilChanged().catch { ErrorLogger.log() }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    private val mutableAdRewardTaken = MutableStateFlow(false)
    val adRewardTaken = mutableAdRewardTaken.asStateFlow()
    /**
     * Holds the date taken at construction and only changes when a caller assigns a new one.
     */
    val today = MutableStateFlow(LocalDate.now())

    // Looks up today's rewarded-ad history again whenever the current date changes.
    @OptIn(ExperimentalCoroutinesApi::class)
    val todayRewardTaken = flow { emit(rewardCountRepository.getRewardedAdConfig()) }
        .map { it.rewardId }
        .flatMapLatest { today }
        .flatMapLatest { rewardRepository.getTodayRewardHistory("reward.rewardedad") }
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Reads the ad config once and asks for that reward's quantity; the value is 0 until that
     * lookup finishes.
     */
    val rewardQuantity = flow { emit(rewardCountRepository.getRewardedAdConfig()) }.distinctUntilChanged().map { rewardRepository.getRewardQuantity(it.rewardId) }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    
    /**
     * Only a successful purchase clears the pending item. An IllegalArgumentException from the
     * repository becomes an InsufficientCoinsEvent and leaves it set; other exceptions are not
     * caught here.
     */
    fun performBuyShopItem(shopItem: ShopItem) {
        viewModelScope.launch {
            try {
                shopRepository.buyShopItem(shopItem)
                // The event flow has no replay or buffer, so emit waits for current collectors,
                // and with none the event is dropped.
                mutableEventFlow.emit(CoinDeductedEvent(shopItem.price))
                mutablePendingPurchase.value = null
            } catch (e: IllegalArgumentException) {
                mutableEventFlow.emit(InsufficientCoinsEvent())
            }
        }
    }
    
    fun performLaunchBillingFlow(activity: Activity, product: InAppProduct) {
        viewModelScope.launch {
            billingClient.launchBillingFlow(activity, product)
        }
    }
    
    /**
     * Logs first and then records the reward under the same key that todayRewardTaken looks up.
     */
    fun performTakeReward() {
        viewModelScope.launch {
            analytics.logEvent("reward.rewardedad")
            rewardRepository.takeReward("reward.rewardedad")
        }
    }
}
