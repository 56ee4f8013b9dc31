package com.syrorel.shakeit.v8.feature.sleeplist.main

import android.app.Activity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.syrorel.shakeit.R
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.core.admob.AdLoadable
import com.syrorel.shakeit.core.admob.RewardedAdSuccess
import com.syrorel.shakeit.core.admob.showRewardedAd
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import dates.today
import logging.AdErrorLogger
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.datetime.LocalDate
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
import com.syrorel.shakeit.core.admob.RewardedAdIdle
import com.syrorel.shakeit.core.admob.rememberBannerAdState
import com.syrorel.shakeit.core.admob.rememberRewardedAdState
import com.torrovan.core.ui.ScaffoldLayout as AppScaffold
import app.ui.DialogResultHandler
import org.koin.compose.viewmodel.koinViewModel
import privacy.LocalConsentInfo
import tracking.LocalAnalyticsLogger

@Composable
fun rememberSleepListScreenState(
    snackbarHostState: SnackbarHostState? = null,
    toEditScreen: (position: Int, sleepId: Long) -> Unit,
    toAddScreen: (sleepDate: LocalDate) -> Unit,
    toSettingScreen: () -> Unit
): SleepListScreenState {
    return SleepListScreenState(
        snackbarHostState = snackbarHostState ?: remember { SnackbarHostState() },
        toEditScreen = toEditScreen,
        toAddScreen = toAddScreen,
        toSettingScreen = toSettingScreen
    )
}

@Composable
fun SleepListScreen(
    activity: Activity?,
    state: SleepListScreenState
) {
    var isRewardedAdLoading by remember { mutableStateOf(false) }
    var rewardedAdUiState by remember { mutableStateOf<AdLoadable>(Loading) }
    val rewardedAdTrigger by state.adViewModel.rewardedAdRequest.collectAsState()
    var rewardTaken by remember { mutableStateOf<Int?>(null) }

    LaunchedEffect(Unit) {
        state.analyticsClient.logScreenView(ScreenName.SleepList.value)
    }
    LaunchedEffect(Unit) {
        // collectLatest keeps the list's date in step with the device date while the screen is
        // composed.
        state.context.getDateChangedFlow().collectLatest {
            state.viewModel.sleepDate.value = LocalDate.today()
        }
    }
    LaunchedEffect(rewardTaken) {
        if (rewardTaken != null && activity != null) {
            state.snackbarHostState.showSnackbar(
                message = activity.getString(
                    R.string.sleep_list_reward_snackbar_message_template,
                    NumberFormat.getInstance().format(rewardTaken)
                )
            )
            // Resetting to null lets the same amount show the snackbar again later, since the
            // effect keys on this value.
            rewardTaken = null
        }
    }
    LaunchedEffect(rewardedAdUiState) {
        // The loading indicator stays on until an ad has actually loaded, including after a load
        // failure.
        isRewardedAdLoading = rewardedAdUiState !is RewardedAdSuccess
    }

    // Shows the requested rewarded ad and grants the reward once it has been earned.
    LaunchedEffect(rewardedAdTrigger) {
        val trigger = rewardedAdTrigger ?: return@LaunchedEffect
        if (activity == null) return@LaunchedEffect

        try {
            // No loaded ad means the request is dropped rather than kept pending, so a later tap
            // must request again.
            if (rewardedAdUiState !is RewardedAdSuccess) {
                state.adViewModel.rewardedAdRequest.value = null
                return@LaunchedEffect
            }
            isRewardedAdLoading = true
            val ad = rewardedAdUiState as? RewardedAdSuccess
            val result = ad?.let { showRewardedAd(it.rewardedAd, activity) }
            // The reward is granted only on an explicit true; false or null (dismissed or not
            // earned) grants nothing.
            if (true == result) {
                state.viewModel.performTakeReward(trigger.category)
                rewardTaken = trigger.amount
            }
            isRewardedAdLoading = false
            // Clearing the request lets the same trigger value fire this effect again on the next
            // tap.
            state.adViewModel.rewardedAdRequest.value = null
        } catch (e: CancellationException) {
            isRewardedAdLoading = false
        } catch (t: Throwable) {
            AdErrorLogger.log(t)
            isRewardedAdLoading = false
            state.adViewModel.rewardedAdRequest.value = null
        }
    }

    SleepListLoadedContent(
        isRewardedAdLoading = isRewardedAdLoading,
        rewardedAdLoad = state.rewardedAdLoad,
        toEditScreen = { position, sleepId -> state.toEditScreen(position, sleepId) },
        toAddScreen = { state.toAddScreen(state.sleepDate) },
        toSettingScreen = { state.toSettingScreen() },
        showRewardedAd = { state.adViewModel.rewardedAdRequest.value = it },
        setRewardTaken = { rewardTaken = it },
        state = state
    )
}

const val PADDING_NONE = 0
const val SPACING_NONE = 0
const val ELEVATION_NONE = 0
const val MARGIN_NONE = 0

@Composable
fun SleepListScreen(
    viewModel: SleepListViewModel = koinViewModel(),
    adViewModel: SleepListAdViewModel = koinViewModel(),
    dialogHandler: DialogResultHandler,
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val source = viewModel.source.collectAsStateWithLifecycle()
    val rewardState = viewModel.rewardState.collectAsStateWithLifecycle()
    val consentInfo = LocalConsentInfo.current
    val bannerAdState = rememberBannerAdState(
        consentInfo,
        adViewModel.bannerAdState.collectAsStateWithLifecycle().value,
        AdSize.MEDIUM_RECTANGLE,
        null,
    )
    val rewardedAdId = adViewModel.rewardedAdState.collectAsStateWithLifecycle()
    // The rewarded ad is only loaded while a reward can be granted
    val rewardedAdState: State<AdLoadable> = if (rewardState.value is RewardGranted) {
        rememberRewardedAdState(consentInfo, rewardedAdId.value)
    } else {
        // Remembered so the idle state keeps one identity across recompositions.
        remember { mutableStateOf<AdLoadable>(RewardedAdIdle) }
    }

    val showDialog = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val activity = LocalActivity.current

    SleepListContent(
        uiState = uiState.value,
        source = source.value,
        reward = when (rewardState.value) {
            is RewardGranted -> if (showDialog.value) SleepListEmpty else rewardState.value
            is RewardNone -> rewardState.value
        },
        bannerAdOption = bannerAdState.value,
        dependencies = remember(dialogHandler, adViewModel, activity) {
            SleepListDependencies(activity, dialogHandler, adViewModel)
        },
        snackbarHostState = snackbarHostState,
    )

    val analyticsLogger = LocalAnalyticsLogger.current
    // Keyed on Unit, so this runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        analyticsLogger.logSleepListShown()
    }

    val context = LocalContext.current
    LaunchedEffect(Unit) {
        // Refreshes once when the screen enters composition.
        viewModel.refresh(context)
    }

    val adEvent = adViewModel.adEvent.collectAsStateWithLifecycle()
    var errorCode by remember { mutableStateOf<Int?>(null) }

    LaunchedEffect(errorCode) {
        // A null code means nothing to show.
        val messageRes = errorCode ?: return@LaunchedEffect
        // Without an activity no message string can be resolved, so the snackbar is skipped.
        if (activity != null) {
            snackbarHostState.showSnackbar(activity.getString(messageRes))
        }
        // Clearing the code lets the same code trigger the snackbar again later.
        errorCode = null
    }

    LaunchedEffect(rewardedAdState.value) {
        // When the rewarded ad falls back to idle, the dialog flag is reset.
        if (rewardedAdState.value is RewardedAdIdle) showDialog.value = false
    }

    // Runs again whenever either the ad event or the rewarded ad state changes.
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
    uiState: SleepListUiState,
    source: SleepListStateProvider,
    bannerAdOption: BannerAdOption,
    reward: RewardStatus,
    dependencies: SleepListDependencies,
    snackbarHostState: SnackbarHostState,
) {
    // Bottom insets are left out here, so the body has to deal with them itself.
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
