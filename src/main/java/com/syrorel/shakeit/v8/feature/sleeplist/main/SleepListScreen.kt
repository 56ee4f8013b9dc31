/*
 * Builds the sleep list screen from the view model's sleep, dream and reward state flows and the
 * ad view model's banner status and rewarded ad unit id, then hands the collected values to
 * SleepListContent. A rewarded ad is only requested while the reward status is RewardGranted. The
 * showDialog flag ties the effects together: a rewarded ad sets it, which hides the granted reward
 * from the content. An idle rewarded ad clears it again. Ad failures arrive as string resource ids
 * and are shown once each in the snackbar.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.ads.AdSize
import com.syrorel.shakeit.core.admob.BannerAdOption
import com.syrorel.shakeit.core.admob.RewardedAdNone as RewardedAdIdle
import com.syrorel.shakeit.core.admob.loadBannerAd
import com.syrorel.shakeit.core.admob.rememberRewardedAdState
import com.torrovan.core.ui.ScaffoldLayout as AppScaffold
import app.ui.DialogResultHandler
import androidx.hilt.navigation.compose.hiltViewModel
import com.syrorel.shakeit.core.admob.AdLoadable
import consent.LocalConsentDependent as LocalConsentInfo
import com.syrorel.shakeit.analytics.LocalAnalyticsClient as LocalAnalyticsLogger
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.StateFlow

const val PADDING_NONE = 0
const val SPACING_NONE = 0
const val ELEVATION_NONE = 0
const val MARGIN_NONE = 0

@Composable
fun SleepListScreen(
    viewModel: SleepListViewModel = hiltViewModel(),
    adViewModel: SleepListAdViewModel = hiltViewModel(),
    dialogHandler: DialogResultHandler,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // values here can lag until the screen is visible again.
    val uiState = (viewModel.sleepUiState as StateFlow<SleepListState>).collectAsStateWithLifecycle()
    val source = (viewModel.dreamUiState as StateFlow<SleepListStateProvider>).collectAsStateWithLifecycle()
    val rewardState = (viewModel.rewardUiState as StateFlow<RewardStatus>).collectAsStateWithLifecycle()
    val consentInfo = LocalConsentInfo.current
    val bannerAdState = consentInfo.loadBannerAd(
        adViewModel.adStatus.collectAsStateWithLifecycle().value as AdLoadState,
        AdSize.MEDIUM_RECTANGLE,
        null,
    )
    val rewardedAdId = (adViewModel.rewardedAdUnitId as StateFlow<AdLoadState>).collectAsStateWithLifecycle()
    // The rewarded ad is only loaded while a reward can be granted
    val rewardedAdState: State<AdLoadable> = if (rewardState.value is RewardGranted) {
        rememberRewardedAdState(consentInfo, rewardedAdId.value)
    } else {
        remember { mutableStateOf<AdLoadable>(RewardedAdIdle) }
    }

    val showDialog = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val activity = LocalActivity.current

    SleepListContent(
        uiState = uiState.value,
        source = source.value,
        reward = when (rewardState.value) {
            is RewardGranted -> if (showDialog.value) RewardNone.INSTANCE else rewardState.value
            else -> rewardState.value
        },
        bannerAdOption = bannerAdState.value,
        dependencies = remember(dialogHandler, adViewModel, activity) {
            SleepListDependencies(activity, dialogHandler, adViewModel)
        },
        snackbarHostState = snackbarHostState,
    )

    val analyticsLogger = LocalAnalyticsLogger.current
    // Keyed on Unit, so this runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) {
        analyticsLogger.logSleepListShown()
    }

    val context = LocalContext.current
    LaunchedEffect(Unit) {
        viewModel.refresh(context)
    }

    val adEvent = adViewModel.rewardedAdRequestFlow.collectAsStateWithLifecycle()
    // Holds a string resource id reported by onFailed; null means there is nothing to show.
    var errorCode by remember { mutableStateOf<Int?>(null) }

    // showSnackbar suspends until the snackbar is dismissed, and only then is the id reset to
    // null. A repeat of the same id can then restart this effect. If no activity is available, the
    // id is cleared without showing anything.
    LaunchedEffect(errorCode) {
        val messageRes = errorCode ?: return@LaunchedEffect
        if (activity != null) {
            snackbarHostState.showSnackbar(activity.getString(messageRes))
        }
        errorCode = null
    }

    LaunchedEffect(rewardedAdState.value) {
        // Once the rewarded ad falls back to idle, the flag is dropped so a granted reward is
        // shown to the content again.
        if (rewardedAdState.value is RewardedAdIdle) showDialog.value = false
    }

    // Relaunched whenever either the ad event or the rewarded ad state changes. Success marks the
    // dialog as shown and notifies the view model, and failure stores the message id for the
    // snackbar effect above.
    LaunchedEffect(adEvent.value, rewardedAdState.value) {
        adViewModel.handleAdEvent(
            event = adEvent.value,
            activity = activity,
            rewardedAd = rewardedAdState.value,
            onRewarded = {
                showDialog.value = true
                viewModel.onRewarded()
            },
            onFailed = { errorCode = it },
        )
    }
}

@Composable
fun SleepListContent(
    uiState: SleepListState,
    source: SleepListStateProvider,
    bannerAdOption: BannerAdOption,
    reward: RewardStatus,
    dependencies: SleepListDependencies,
    snackbarHostState: SnackbarHostState,
) {
    // The content insets keep only the horizontal and top sides, so the bottom inset is not part
    // of innerPadding and is left to SleepListBody.
    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { SleepListTopBar(dependencies) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface,
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
        content = { innerPadding ->
            SleepListBody(innerPadding, uiState, source, bannerAdOption, reward, dependencies)
        },
    )
}
