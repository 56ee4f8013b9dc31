/*
 * MyDayScreen gathers step, drink, reward and ad state from two view models and loads native,
 * banner and rewarded ads through the ambient ad config. It hands all of this to MyDayScaffold,
 * which only lays out the top bar, the snackbar host and the content. Showing the rewarded ad is
 * driven by effects keyed on adViewModel's reward unit id and the loaded ad. The result either
 * completes the reward in MyDayViewModel or raises a snackbar, and the shared isLoadingReward flag
 * masks the reward state while a show is running.
 */
@file:JvmName("MyDayScreenKt")

package com.syrorel.shakeit.v8.feature.myday

import consent.LocalConsentDependent as LocalAdConfig
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.ads.AdSize
import com.syrorel.shakeit.core.admob.AdLoadable
import com.syrorel.shakeit.R
import com.syrorel.shakeit.core.admob.BannerAdOption
import com.syrorel.shakeit.core.admob.NativeAdOption
import com.syrorel.shakeit.core.admob.RewardedAdNone as RewardAdIdle
import com.syrorel.shakeit.core.admob.loadBannerAd
import com.syrorel.shakeit.core.admob.loadRewardedAd
import com.syrorel.shakeit.core.admob.loadNativeAd
import com.torrovan.core.ui.ScaffoldLayout as Scaffold
import app.ui.DialogResultHandler
import androidx.hilt.navigation.compose.hiltViewModel
import com.syrorel.shakeit.analytics.LocalAnalyticsClient as LocalScreenLifecycle

@Composable
fun MyDayScreen(
    viewModel: MyDayViewModel = hiltViewModel(),
    adViewModel: MyDayAdViewModel = hiltViewModel(),
    dialogResultHandler: DialogResultHandler
) {
    // AdViewModel과 ViewModel을 분리

    val adState by adViewModel.linkPreviewUiState.collectAsStateWithLifecycle()
    val stepCountUiState by viewModel.stepUiState.collectAsStateWithLifecycle()
    val drinkUiState by viewModel.stepDetailState.collectAsStateWithLifecycle()
    val rewardUiState by viewModel.rewardUiState.collectAsStateWithLifecycle()

    val adConfig = LocalAdConfig.current
    val nativeAdId by adViewModel.previewAdUiState.collectAsStateWithLifecycle()
    val nativeAd by adConfig.loadNativeAd(
        nativeAdId
    )
    val bannerAdId by adViewModel.adUiState.collectAsStateWithLifecycle()
    // The banner uses the id from adUiState and is requested at the MEDIUM_RECTANGLE size.
    val bannerAd by adConfig.loadBannerAd(
        loader = bannerAdId,
        adSize = AdSize.MEDIUM_RECTANGLE,
        null
    )
    val rewardedAdId by adViewModel.rewardedAdUiState.collectAsStateWithLifecycle()
    // The rewarded ad is only loaded while a reward can still be claimed
    val rewardAdLoadable = if (rewardUiState is RewardSuccessState) {
        adConfig.loadRewardedAd(
            loader = rewardedAdId
        )
    } else {
        // Outside the success state, the loadable is a remembered state fixed at RewardAdIdle, so
        // the idle check further down clears the loading flag.
        remember { mutableStateOf<AdLoadable>(RewardAdIdle) }
    }

    // True from the tap until the ad shows or fails; it hides the claim button.
    var isLoadingReward by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    val context = LocalContext.current
    val activity = LocalActivity.current
    val stepCount = stepCountUiState
    val drinkVolume = drinkUiState

    // For example, if isLoadingReward is true and the view model reports RewardSuccessState,
    // NoRewardState.instance is passed down. Any other reward state passes through unchanged.
    val currentRewardState =
        if (isLoadingReward && rewardUiState is RewardSuccessState) NoRewardState.instance else rewardUiState

    // The module is rebuilt only when one of these four keys changes, so the scaffold keeps the
    // same instance across ordinary recompositions.
    val onClickShowReward = remember(dialogResultHandler, adViewModel, context, activity) {
        MyDayModule(
            dialogResultHandler,
            context,
            activity,
            adViewModel
        )
    }

    MyDayScaffold(
        adState = adState,
        stepState = stepCount,
        marker = drinkVolume,
        nativeAd = nativeAd,
        bannerAd = bannerAd,
        rewardState = currentRewardState,
        module = onClickShowReward,
        snackbarHostState = snackbarHostState,
    )

    val lifecycleOwner = LocalScreenLifecycle.current
    // Keyed on Unit, the screen view is logged once each time MyDayScreen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        lifecycleOwner.logMyDayScreenView()
    }

    // Collection lasts while the screen stays composed; leaving composition cancels it.
    LaunchedEffect(Unit) {
        collectDateChanges(context, viewModel)
    }

    val rewardAdUiState by adViewModel.rewardAdUnitId.collectAsStateWithLifecycle()
    var rewardAdErrorCode by remember { mutableStateOf<Int?>(null) }
    // This effect re-runs whenever the stored code changes, and it shows nothing for a null code
    // or a missing activity. The code is never set back to null, so a second failure with the same
    // code leaves the key unchanged and shows no new snackbar.
    LaunchedEffect(rewardAdErrorCode) {
        val errorCode = rewardAdErrorCode ?: return@LaunchedEffect
        if (activity == null) return@LaunchedEffect
        snackbarHostState.showSnackbar(
            activity.getString(
                R.string.message_reward_failed,
                errorCode
            )
        )
    }

    val rewardAd = rewardAdLoadable.value
    // Once the loadable reports RewardAdIdle again, any pending loading flag is cleared.
    LaunchedEffect(rewardAd) {
        if (rewardAdLoadable.value == RewardAdIdle) isLoadingReward = false
    }

    // A change to either the requested unit id or the loaded ad restarts the show attempt.
    LaunchedEffect(
        rewardAdUiState,
        rewardAd
    ) {
        if (rewardAdUiState == null || activity == null) return@LaunchedEffect
        isLoadingReward = true
        // This call suspends until the show ends, and a null result means success. If a key
        // changes meanwhile, the run is cancelled before the flag is cleared below.
        val errorCode = adViewModel.showRewardedAd(activity, rewardAdUiState, rewardAdLoadable.value)
        // On a failure, the stored code triggers the snackbar effect above.
        if (errorCode == null) viewModel.onCompleteReward() else rewardAdErrorCode = errorCode
        isLoadingReward = false
    }
}

/**
 * The caller resolves all state beforehand and owns the snackbar host state.
 */
@Composable
fun MyDayScaffold(
    adState: AdState,
    stepState: StepState,
    marker: MyDayMarker,
    nativeAd: NativeAdOption,
    bannerAd: BannerAdOption,
    rewardState: RewardState,
    module: MyDayModule,
    snackbarHostState: SnackbarHostState
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyDayTopBar(module)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface,
        contentWindowInsets = WindowInsets.safeDrawing
            .union(WindowInsets.displayCutout)
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
        content = { innerPadding ->
            MyDayScreenContent(
                stepState = stepState,
                marker = marker,
                adState = adState,
                nativeAd = nativeAd,
                bannerAd = bannerAd,
                rewardState = rewardState,
                module = module,
                contentPadding = innerPadding
            )
        }
    )
}
