package com.syrorel.shakeit.v8.feature.myday

import adconfig.LocalAdConfig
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
import com.syrorel.shakeit.R
import com.syrorel.shakeit.core.admob.BannerAdState
import com.syrorel.shakeit.core.admob.NativeAdState
import com.syrorel.shakeit.core.admob.RewardAdIdle
import com.syrorel.shakeit.core.admob.rememberBannerAdLoadable
import com.syrorel.shakeit.core.admob.rememberLazyRewardAdLoadable
import com.syrorel.shakeit.core.admob.rememberNativeAdLoadable
import com.torrovan.core.ui.Scaffold
import app.ui.DialogResultHandler
import org.koin.androidx.compose.koinViewModel
import screen.LocalScreenLifecycle

@Composable
fun MyDayScreen(
    viewModel: MyDayViewModel = koinViewModel(),
    adViewModel: MyDayAdViewModel = koinViewModel(),
    dialogResultHandler: DialogResultHandler
) {
    // AdViewModel과 ViewModel을 분리

    val adState by adViewModel.adState.collectAsStateWithLifecycle()
    val stepCountUiState by viewModel.stepCount.collectAsStateWithLifecycle()
    val drinkUiState by viewModel.drinkUiState.collectAsStateWithLifecycle()
    val rewardUiState by viewModel.rewardUiState.collectAsStateWithLifecycle()

    val adConfig = LocalAdConfig.current
    val nativeAdId by adViewModel.nativeAdId.collectAsStateWithLifecycle()
    val nativeAd by rememberNativeAdLoadable(
        adConfig,
        nativeAdId
    )
    val bannerAdId by adViewModel.bannerAdId.collectAsStateWithLifecycle()
    val bannerAd by rememberBannerAdLoadable(
        config = adConfig,
        adId = bannerAdId,
        size = AdSize.MEDIUM_RECTANGLE,
        null
    )
    // The id is collected even while no reward is claimable, so it is ready when the lazy loadable
    // is created.
    val rewardedAdId by adViewModel.rewardedAdId.collectAsStateWithLifecycle()
    // The rewarded ad is only loaded while a reward can still be claimed
    val rewardAdLoadable = if (rewardUiState is RewardSuccessState) {
        rememberLazyRewardAdLoadable(
            config = adConfig,
            adId = rewardedAdId
        )
    } else {
        // Outside RewardSuccessState the slot holds a fixed RewardAdIdle state, so no rewarded ad
        // is requested.
        remember { mutableStateOf(RewardAdIdle) }
    }

    // True from the tap until the ad shows or fails; it hides the claim button and gates the
    // effect that shows the ad.
    var isLoadingReward by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    val context = LocalContext.current
    val activity = LocalActivity.current
    val stepCount = stepCountUiState
    val drinkVolume = drinkUiState

    // While the ad is loading, the claimable reward is shown as RewardIdle so it cannot be
    // requested twice.
    val currentRewardState =
        if (isLoadingReward && rewardUiState is RewardSuccessState) RewardIdle else rewardUiState

    // Keyed on every captured value so the lambda is rebuilt whenever the activity or handler
    // changes, rather than holding an old one.
    val onClickShowReward = remember(dialogResultHandler, adViewModel, context, activity) {
        RewardRequestLambda(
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
    // Keyed on Unit so it runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        lifecycleOwner.onScreenShown()
    }

    LaunchedEffect(Unit) {
        viewModel.onEnterAlarmTime(context.isAlarmTimeNow)
    }

    val rewardAdUiState by adViewModel.rewardedAdUiState.collectAsStateWithLifecycle()
    // Holds the last failure code; null means no error to report.
    var rewardAdErrorCode by remember { mutableStateOf<Int?>(null) }
    // Re-keyed on the code, so the same code twice in a row does not show a second snackbar.
    LaunchedEffect(rewardAdErrorCode) {
        val errorCode = rewardAdErrorCode ?: return@LaunchedEffect
        // The message is read from the activity's resources, so with no activity nothing is shown.
        if (activity == null) return@LaunchedEffect
        snackbarHostState.showSnackbar(
            activity.getString(
                R.string.message_reward_failed,
                errorCode
            )
        )
    }

    val rewardAd = rewardAdLoadable.value
    // If the loadable drops back to RewardAdIdle, the loading flag is cleared so the claim button
    // returns.
    LaunchedEffect(rewardAd) {
        if (rewardAdLoadable.value == RewardAdIdle) isLoadingReward = false
    }

    // Re-runs whenever the ad UI state or the loaded ad changes, so the ad is shown once it
    // becomes ready after the tap.
    LaunchedEffect(
        rewardAdUiState,
        rewardAd
    ) {
        // Only a pending tap triggers showing; a newly loaded ad alone does nothing.
        if (!isLoadingReward || activity == null) return@LaunchedEffect
        val errorCode = adViewModel.showRewardedAd(activity, rewardAdUiState, rewardAdLoadable.value)
        // A null result means the ad completed, so the reward is granted; otherwise the code is
        // passed to the snackbar effect.
        if (errorCode == null) viewModel.onCompleteReward() else rewardAdErrorCode = errorCode
        // Cleared after both success and failure so the next change in state cannot show the ad
        // again.
        isLoadingReward = false
    }
}

@Composable
fun MyDayScaffold(
    adState: AdState,
    stepState: StepUiState,
    marker: DrinkUiState,
    nativeAd: NativeAdState,
    bannerAd: BannerAdState,
    rewardState: RewardUiState,
    module: RewardRequestLambda,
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
