/*
 * Shows the ticket shop screen and wires its buttons to purchases, ticket use and rewarded ads,
 * where ticket use and a rewarded ad both lead into a chat. Screen state comes from
 * AlarmTalkShopViewModel flows collected in Compose, and the activity writes the two loading flags
 * back through the view model's mutable fields. Watching an ad runs through getRewardedAd, which
 * loads and caches a RewardedAd and attaches its full-screen callback. The show listener stores
 * rewardItem, and the dismissal callback reads it to decide whether to open the chat. Each way the
 * ad flow can end sets the ad loading flag back to false.
 */
package com.syrorel.shakeit.v7.presentation.alarmtalkshop

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import ads.AdRequestHelper
import com.taltevia.chat.ChatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.alarmtalkshop.screen.AlarmTalkShopScreen
import logging.ErrorLogger
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class AlarmTalkShopActivity : AlarmTalkShopBaseActivity() {

    private val viewModel: AlarmTalkShopViewModel by viewModels()
    /**
     * Ad kept between taps. It is set only in onAdLoaded and cleared once it shows or fails to
     * show, so an ad that has been shown is not returned again.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Reward from the ad now on screen. It is cleared when an ad appears and set by the show
     * listener, so a non-null value at dismissal means this ad paid out.
     */
    private var rewardItem: RewardItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AlarmTalkShopScreen(
                availableTicketCount = viewModel.availableTicketCount.collectAsState().value,
                remainingTicketCount = viewModel.remainingTicketCount.collectAsState().value,
                isLoadingAfterUsingTicket = viewModel.isLoadingAfterUsingTicket.collectAsState().value,
                isLoadingAfterShowingAd = viewModel.isLoadingAfterShowingAd.collectAsState().value,
                skuDetailsList = viewModel.skuDetailsList.collectAsState().value,
                onClickBack = { finish() },
                onClickPurchaseButton = { skuDetails ->
                    coroutineScope.launch {
                        try {
                            // A failed purchase is only logged, and the user gets no toast.
                            viewModel.billingRepository.purchase(this@AlarmTalkShopActivity, skuDetails)
                        } catch (e: Throwable) {
                            ErrorLogger.log(e)
                        }
                    }
                },
                onClickUseButton = {
                    viewModel.mutableIsLoadingAfterUsingTicket.value = true
                    coroutineScope.launch {
                        // Opens the chat, then clears the ticket loading flag. performUseTicket
                        // and the toast below are called as soon as launch returns, so whether
                        // they come before the chat start depends on the scope's dispatcher.
                        ChatActivity.start(
                            this@AlarmTalkShopActivity,
                            viewModel.chatUserId,
                            viewModel.chatNickname.value,
                            viewModel.chatRoomName ?: "world"
                        )
                        // Clearing the flag after start returns keeps the screen in its loading
                        // state until the chat has been launched.
                        viewModel.mutableIsLoadingAfterUsingTicket.value = false
                    }
                    viewModel.performUseTicket()
                    Toast.makeText(
                        this@AlarmTalkShopActivity,
                        getString(
                            R.string.toast_message_n_tickets_used,
                            viewModel.availableTicketCount.value.toString()
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                },
                onClickWatchAdButton = {
                    viewModel.mutableIsLoadingAfterShowingAd.value = true
                    coroutineScope.launch {
                        try {
                            // The reward listener only records the reward. The chat is opened
                            // later from onAdDismissedFullScreenContent, once the ad has closed.
                            getRewardedAd().apply {
                                show(this@AlarmTalkShopActivity) {
                                    rewardItem = it
                                }
                            }
                        } catch (e: Throwable) {
                            // A load failure reaches this catch as the IllegalStateException
                            // thrown by onAdFailedToLoad, whose callback has already cleared the
                            // loading flag.
                            ErrorLogger.log(e)
                            Toast.makeText(
                                this@AlarmTalkShopActivity,
                                R.string.toast_message_common_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the chat or an ad logs this screen again.
        analytics.logScreen(ScreenName.AlarmTalkShop)
    }

    private suspend fun getRewardedAd(): RewardedAd {
        // A cached ad is returned without calling prepare again.
        if (rewardedAd != null) return rewardedAd!!

        viewModel.adRepository.prepare()

        val adUnitId = "REWARDED_AD_UNIT_ID"
        // Turns the callback-based load into a suspend call: onAdLoaded resumes with the ad, and
        // onAdFailedToLoad resumes with an exception.
        return suspendCancellableCoroutine { cancellableContinuation ->
            RewardedAd.load(
                this,
                adUnitId,
                AdRequest.Builder().apply {
                    AdRequestHelper.applyExtras(this, applicationContext)
                }.build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // The flag is reset here because the caller's catch block only logs and
                        // shows a toast.
                        viewModel.mutableIsLoadingAfterShowingAd.value = false
                        cancellableContinuation.resumeWithException(
                            IllegalStateException(error.toString())
                        )
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        this@AlarmTalkShopActivity.rewardedAd = rewardedAd
                        // The callback is attached once per loaded ad. A cached ad therefore keeps
                        // it when it is reused on a later tap.
                        rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                // Open the chat only when a reward was earned.
                                if (rewardItem == null) {
                                    viewModel.mutableIsLoadingAfterShowingAd.value = false
                                    return
                                }

                                coroutineScope.launch {
                                    ChatActivity.start(
                                        this@AlarmTalkShopActivity,
                                        viewModel.chatUserId,
                                        viewModel.chatNickname.value,
                                        viewModel.chatRoomName ?: "world"
                                    )
                                    // The ad loading flag is reset here once the chat has started.
                                    // A dismissal without a reward resets it above.
                                    viewModel.mutableIsLoadingAfterShowingAd.value = false
                                }
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // An ad that failed to show is dropped so the next tap loads a new one.
                                this@AlarmTalkShopActivity.rewardedAd = null
                                viewModel.mutableIsLoadingAfterShowingAd.value = false
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Clearing the cache here makes the next tap load a new ad.
                                // Clearing rewardItem means a reward left from an earlier ad
                                // cannot open the chat for this one.
                                this@AlarmTalkShopActivity.rewardedAd = null
                                rewardItem = null
                            }
                        }
                        // The callback is set before resuming, so it is already attached when the
                        // caller calls show.
                        cancellableContinuation.resume(rewardedAd)
                    }
                }
            )
        }
    }
}
