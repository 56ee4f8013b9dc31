/*
 * Hosts the shop screen: ShopScreen renders the view model's state flows, and its clicks go to
 * billing, purchase selection or rewarded-ad loading. onCreate also collects billing events into
 * toasts and date changes into the reward date, both in lifecycleScope. A rewarded ad comes from a
 * suspending wrapper around the ad library's callback-based load, and loadShopRewardAd logs and
 * reports any failure that load raises as an exception.
 */
package com.syrorel.shakeit.v7.presentation.shop

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.android.billingclient.api.ProductDetails
import com.syrorel.shakeit.v7.presentation.main.shop.screen.ShopScreen
import model.parcel.ShopItem
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.syrorel.shakeit.R
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.dreamloading.BaseAnalyticsActivity
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import java.text.NumberFormat
import androidx.lifecycle.lifecycleScope
import logging.errorThrowable
import util.AttributeUtils
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ShopActivity : BaseAnalyticsActivity(1) {

    /**
     * Obtained through viewModels, so the instance is scoped to this activity and kept across
     * configuration changes.
     */
    val viewModel: ShopViewModel by viewModels<ShopViewModel>()

    /**
     * Checked first by getAdmobShopRewardedAd; when it is non-null, that ad is returned without
     * loading a new one.
     */
    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var rewardItem: RewardItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ShakeItTheme {
                ShopScreen(
                    currentTicketQuantityState = viewModel.inventoryItems.collectAsState() as State<Int>,
                    adRemoveItemListState = viewModel.adRemoveItems.collectAsState() as State<List<ShopItem>>,
                    showingConfirmDialogShopItemState = viewModel.selectedPurchaseFlow.collectAsState() as State<ShopItem?>,
                    validAdFreeInventoryItemState = viewModel.adFreeOwned.collectAsState() as State<Set<String>>,
                    inAppProductListState = viewModel.inAppProducts.collectAsState() as State<List<ProductDetails>>,
                    adLoadingState = viewModel.adLoadingFlow.collectAsState() as State<Boolean>,
                    adRewardTakenState = viewModel.adRewardTaken.collectAsState() as State<Boolean>,
                    rewardQuantityState = viewModel.rewardQuantity.collectAsState() as State<Int>,
                    onInAppProductItemClick = { lifecycleScope.launch { viewModel.billingClient.launchBillingFlow(this@ShopActivity, it) } },
                    onItemClick = { viewModel.selectedPurchase.value = it },
                    buyShopItemAction = { ShopFlowCallback(this@ShopActivity, 1).invoke(it) },
                    onRewardClick = { loadShopRewardAd() },
                )
            }
        }
        // Collected until lifecycleScope is cancelled; catch below logs an upstream error, after
        // which this collection ends.
        viewModel.billingEventFlow
            .onEach {
                when (it) {
                    is ShopEventCode -> {
                        Toast.makeText(this, it.code, Toast.LENGTH_SHORT).show()
                    }
                    is ShopEventResult -> {
                        // Formats with the default locale's grouping, so a code of 1500 shows as
                        // 1,500 in a US locale.
                        val formattedResult = NumberFormat.getInstance().format(it.code)
                        Toast.makeText(
                            this,
                            getString(R.string.coin_added_successfully, formattedResult),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            .catch {
                errorThrowable(it)
            }
            .launchIn(lifecycleScope)
        // Resets the view model's reward date to today whenever this flow reports a date change
        // while the activity is alive.
        getDateChangedFlow()
            .onEach {
                viewModel.adRewardDate.value = AttributeUtils.today()
            }
            .launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so each return to this screen logs another
        // view.
        analyticsClient.logScreenView(ScreenName.Shop.value)
    }

    private fun loadShopRewardAd() {
        lifecycleScope.launch {
            runCatching {
                // When no ad unit id is available, the getter returns null and nothing is shown,
                // with no error raised.
                getAdmobShopRewardedAd()?.show(this@ShopActivity) { rewardItem = it }
            }
                .onFailure {
                    errorThrowable(it)
                    // The loading flag is reset here on any failure, cancellation included.
                    viewModel.setAdLoading(false)
                    // runCatching also catches coroutine cancellation, so this check keeps a toast
                    // from appearing when the scope is cancelled.
                    if (it !is CancellationException) {
                        Toast.makeText(this@ShopActivity, R.string.api_error, Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    private suspend fun getAdmobShopRewardedAd(): RewardedAd? {
        val cachedAd = rewardedAd
        if (cachedAd != null) {
            return cachedAd
        }
        val adUnitId = viewModel.adRepository.getShopRewardedAdUnitId() ?: return null
        // Suspends until one of the load callbacks resumes the continuation with the ad or with an
        // exception.
        return suspendCancellableCoroutine { cont ->
            RewardedAd.load(
                this,
                adUnitId,
                AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // The error's text is wrapped in an IllegalStateException, which reaches
                        // the onFailure block in loadShopRewardAd.
                        cont.resumeWithException(IllegalStateException(adError.toString()))
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd = cachedAd
                        // The full-screen callback is attached before the ad is handed back, so it
                        // is in place before show is called.
                        ad.fullScreenContentCallback = ShopRewardAdCallback(this@ShopActivity)
                        cont.resume(ad)
                    }
                }
            )
        }
    }
}
