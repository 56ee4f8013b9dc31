/*
 * Shows the dream loading screen while the view model interprets a dream, then reports the outcome
 * to the activity that launched it. The view model drives the flow through three suspend
 * callbacks: one shows a rewarded ad, one opens the result screen and one reports failure. The ad
 * step checks ad consent, loads a rewarded ad, shows it, and suspends until the ad is dismissed or
 * fails. Success finishes with RESULT_OK and failure with RESULT_CANCELED, which
 * DreamLoadingStarter turns into its Boolean.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.syrorel.shakeit.R
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.core.consent.ConsentCategory
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import com.syrorel.shakeit.v7.presentation.dreamloading.screen.DreamLoadingScreen
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import screen.setThemedContent

class DreamLoadingActivity : BaseAnalyticsActivity(0) {
    companion object {
        /**
         * A single shared starter instance; start only delegates to it.
         */
        val starter = DreamLoadingStarter()

        /** Opens the loading screen for the dream of that date; true once it finished with success. */
        suspend fun start(activity: Activity, date: LocalDate): Boolean = starter.start(activity, date)
    }

    private val viewModel: DreamLoadingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent { DreamLoadingScreen() }
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(true))

        // Each callback wraps its work in withContext(Dispatchers.Main), so showing the ad,
        // starting an activity and setting the result run on the main thread whatever thread the
        // view model calls from.
        viewModel.performInterpret(
            showAd = {
                withContext(Dispatchers.Main) {
                    showRewardAd()
                }
            },
            onSuccess = {
                withContext(Dispatchers.Main) {
                    DreamResultActivity.start(
                        this@DreamLoadingActivity,
                        it
                    )
                    // The result is set before finish, so the coroutine suspended in
                    // DreamLoadingStarter sees RESULT_OK and returns true.
                    setResult(RESULT_OK)
                    finish()
                }
            },
            onFailure = {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@DreamLoadingActivity,
                        getString(R.string.dream_loading_gemini_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    // RESULT_CANCELED makes DreamLoadingStarter.start return false after the toast
                    // is shown.
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after creation, so each return to the foreground logs
        // another screen view.
        analyticsClient.logScreenView(ScreenName.DreamLoading.value)
    }

    private suspend fun showRewardAd() {
        // 사용자가 광고 동의를 했는지 확인
        if ((consentManager as UmpConsentManager).isGranted(ConsentCategory.AD_REQUEST).not()) return
        // The ad unit id comes from the view model's repository, which must be an AdRepositoryImpl
        // for this cast to succeed.
        val adUnitId =
            (viewModel.repository as AdRepositoryImpl)
                .getDreamRewardedAdUnitId()

        // Written by the reward listener and read on dismissal; it stays null if the ad is closed
        // before a reward is earned.
        var earnedReward: RewardItem? = null
        // Suspends showRewardAd until an ad callback resumes, fails or cancels the continuation,
        // so the function returns only after the ad flow has ended.
        suspendCancellableCoroutine<Unit> { continuation ->

            RewardedAd.load(
                this,
                adUnitId,
                AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // 광고 로드 시 에러 발생
                        continuation.resumeWithException(IllegalStateException(loadAdError.toString()))
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                if (earnedReward != null) {
                                    // 보상을 정상적으로 받음
                                    continuation.resume(Unit)
                                } else {
                                    // Dismissing without a reward cancels the continuation, so
                                    // showRewardAd throws a CancellationException instead of
                                    // returning normally.
                                    continuation.cancel()
                                }
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // 광고 표시 중 에러 발생
                                continuation.resumeWithException(IllegalStateException(adError.toString()))
                            }
                        }
                        // The listener only records the reward; completion is signalled later from
                        // onAdDismissedFullScreenContent.
                        ad.show(this@DreamLoadingActivity, OnUserEarnedRewardListener { rewardItem ->
                            earnedReward = rewardItem
                        })
                    }
                }
            )

        }
    }
}
