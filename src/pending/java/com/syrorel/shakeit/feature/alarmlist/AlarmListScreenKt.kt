package com.syrorel.shakeit.feature.alarmlist

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syrorel.shakeit.core.adrop.AdropNone
import com.syrorel.shakeit.core.adrop.AdropOption
import com.syrorel.shakeit.core.adrop.rememberAdropOption
import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.NativeAdOption
import com.syrorel.shakeit.core.admob.RewardedAdNone
import com.syrorel.shakeit.core.admob.RewardedAdState
import com.syrorel.shakeit.core.admob.rememberNativeAdOption
import com.syrorel.shakeit.core.admob.rememberRewardedAdState
import com.syrorel.shakeit.domain.ad.AlarmListNativeAdVendor
import com.syrorel.shakeit.feature.alarmlist.presentation.AdState
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatus
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiAction
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiModel
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.HiddenAdState
import com.syrorel.shakeit.feature.alarmlist.presentation.LoadedAdState
import com.syrorel.shakeit.feature.alarmlist.presentation.NoAdState
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTime
import com.syrorel.shakeit.feature.alarmlist.presentation.ScreenState
import consentcompose.LocalConsentManager
import dismissal.AlarmDismisser
import loggingcompose.LocalEventLogger
import org.koin.androidx.compose.koinViewModel

@Composable
fun AlarmListContent(
    screenState: ScreenState,
    nativeAdOption: NativeAdOption,
    adropOption: AdropOption,
    remainingTime: RemainingTime,
    uiAction: AlarmListUiAction,
    uiModel: AlarmListUiModel,
    adStatus: AdStatus,
    adState: AdState,
    components: AlarmListComponents,
    snackbarHostState: SnackbarHostState,
) {
    Scaffold(
        topBar = {
            AlarmListTopBar(
                screenState = screenState,
                components = components,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface,
        contentWindowInsets = WindowInsets.systemBars
            .union(WindowInsets.displayCutout)
            .only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
    ) { paddingValues ->
        AlarmListBody(
            nativeAdOption = nativeAdOption,
            dataSource = adropOption,
            components = components,
            uiModel = uiModel,
            adStatus = adStatus,
            uiAction = uiAction,
            remainingTime = remainingTime,
            adState = adState,
            modifier = Modifier.padding(paddingValues),
        )
    }
}

@Composable
fun AlarmListScreen(
    viewModel: AlarmListViewModel = koinViewModel(),
    adViewModel: AlarmListAdViewModel = koinViewModel(),
    dismisser: AlarmDismisser,
) {
    // Throws if the screen is not hosted in an Activity; the activity is needed for strings,
    // rewarded ads and the dismisser.
    val activity = LocalActivity.current!!

    val state by viewModel.state.collectAsStateWithLifecycle()
    val remainingTime by viewModel.remainingTime.collectAsStateWithLifecycle()
    val uiAction by viewModel.uiAction.collectAsStateWithLifecycle()
    val uiModel by viewModel.uiModel.collectAsStateWithLifecycle()
    val adStatus by adViewModel.adStatus.collectAsStateWithLifecycle()
    val adState by viewModel.adState.collectAsStateWithLifecycle()
    val consentManager = LocalConsentManager.current
    val nativeAdVendor by adViewModel.nativeAdVendor.collectAsStateWithLifecycle()
    val nativeAdId by adViewModel.nativeAdId.collectAsStateWithLifecycle()
    val adropSource by adViewModel.adropSource.collectAsStateWithLifecycle()

    var adropFailed by remember { mutableStateOf(false) }

    // Clears an earlier Adrop failure whenever the vendor or source changes, so a new source gets
    // one fresh attempt before AdMob is used.
    LaunchedEffect(nativeAdVendor, adropSource) {
        adropFailed = false
    }

    // Adrop is used only while it is the chosen vendor, has not failed and has a source;
    // otherwise the AdMob native ad is loaded instead.
    val useAdrop = nativeAdVendor == AlarmListNativeAdVendor.ADROP &&
        !adropFailed &&
        adropSource !is AdropNone
    val adropToLoad = if (useAdrop) adropSource else AdropNone

    val nativeAdOption by rememberNativeAdOption(
        consentManager,
        if (!useAdrop && nativeAdId is AdIdSuccess) nativeAdId else AdIdEmpty,
    )

    // Remembered once so rememberAdropOption sees the same callback on every recomposition; any
    // failure argument is ignored and only flips adropFailed.
    val onAdropFailed = remember { { _: Any? -> adropFailed = true } }
    val adropOption by rememberAdropOption(adropToLoad, onAdropFailed)

    val rewardedAdId by adViewModel.rewardedAdId.collectAsStateWithLifecycle()
    // The rewarded ad is loaded only for a LoadedAdState; otherwise a remembered RewardedAdNone
    // holder stands in, so the code below always reads the same type.
    val rewardedAdState = if (adState is LoadedAdState) {
        rememberRewardedAdState(consentManager, rewardedAdId)
    } else {
        remember { mutableStateOf<RewardedAdState>(RewardedAdNone) }
    }

    var rewardedAdHidden by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val rewardedAdTrigger by adViewModel.rewardedAdTrigger.collectAsStateWithLifecycle()
    var snackbarMessageRes by remember { mutableStateOf<Int?>(null) }

    // Shows one queued message, then clears it to null so setting the same resource again still
    // restarts this effect; a null key does nothing.
    LaunchedEffect(snackbarMessageRes) {
        val messageRes = snackbarMessageRes ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(activity.getString(messageRes))
        snackbarMessageRes = null
    }

    // A new rewarded ad state makes the ad visible again after an earlier trigger hid it.
    LaunchedEffect(rewardedAdState.value) {
        rewardedAdHidden = false
    }

    val eventLogger = LocalEventLogger.current

    LaunchedEffect(rewardedAdTrigger, rewardedAdState.value) {
        // Reruns when the trigger or the rewarded ad state changes; the callback hides the ad and
        // queues a snackbar message resource for the effect above.
        adViewModel.onRewardedAdTrigger(activity, viewModel, rewardedAdTrigger, rewardedAdState.value) { messageRes ->
            rewardedAdHidden = true
            snackbarMessageRes = messageRes
        }
    }

    AlarmListContent(
        screenState = state,
        nativeAdOption = nativeAdOption,
        adropOption = adropOption,
        remainingTime = remainingTime,
        uiAction = uiAction,
        uiModel = uiModel,
        adStatus = adStatus,
        // A loaded ad state is replaced while the rewarded ad is hidden.
        adState = when (adState) {
            is LoadedAdState -> if (rewardedAdHidden) HiddenAdState else adState
            is NoAdState -> adState
        },
        components = remember(dismisser, activity, viewModel, adViewModel) {
            AlarmListComponents(dismisser, activity, viewModel, adViewModel)
        },
        snackbarHostState = snackbarHostState,
    )

    // Keyed on Unit so the screen view is logged once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        eventLogger.logScreenView()
    }

    val event by viewModel.event.collectAsStateWithLifecycle()
    // Hands each event to the dismisser, then tells the view model it was consumed so the same
    // event is not handled again.
    LaunchedEffect(event) {
        dismisser.handleEvent(event)
        viewModel.consumeEvent(event)
    }

    // Runs once per entry into composition, like the screen view log above.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown(activity)
    }

    // Results from the dismisser go to the view model by request key.
    dismisser.CollectResults { requestKey, result ->
        viewModel.onResult(requestKey, result)
    }

    dismisser.CollectEvents { requestKey, result ->
        dismisser.handleResult(activity, requestKey, result)
    }

    // Disabled, so this handler never runs and back presses fall through to other handlers.
    BackHandler(enabled = false) {
        dismisser.dismiss()
    }
}
