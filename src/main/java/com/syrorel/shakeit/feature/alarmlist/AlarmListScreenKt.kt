/*
 * Builds the alarm list screen from the flows of two view models and decides which native ad
 * request to make. AlarmListScreen collects the screen, alarm and ad state. It chooses between an
 * Adrop and an AdMob native ad and keeps a rewarded ad that can hide the loaded ad state and queue
 * a snackbar. It passes all of this to AlarmListContent, which lays out a Scaffold with the app
 * bar, snackbar host and list body. Logging, date observation, delete confirmation and dialog
 * results run as LaunchedEffect blocks and result handlers after the content is emitted.
 */
@file:JvmName("AlarmListScreenKt")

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
import com.syrorel.shakeit.core.admob.AdLoadable as RewardedAdState
import com.syrorel.shakeit.core.admob.loadNativeAd
import com.syrorel.shakeit.core.admob.rememberRewardedAdState
import com.syrorel.shakeit.domain.ad.AlarmListNativeAdVendor
import com.syrorel.shakeit.feature.alarmlist.presentation.AdState
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatus
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiAction
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiModel
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.LoadedAdState
import com.syrorel.shakeit.feature.alarmlist.presentation.NoAdState
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTime
import com.syrorel.shakeit.feature.alarmlist.presentation.ScreenState
import consent.LocalConsentDependent as LocalConsentManager
import dismissal.AlarmDismisser
import com.syrorel.shakeit.analytics.LocalAnalyticsClient as LocalEventLogger
import androidx.hilt.navigation.compose.hiltViewModel
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListAppBar
import androidx.compose.runtime.currentComposer
import app.ui.DialogResultHandler
import com.torrovan.core.navigation.NavResultHelper
import functions.DialogContent

/**
 * Holds no state of its own: every value arrives from AlarmListScreen, so the same inputs always
 * produce the same layout.
 */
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
    // The content insets take system bars and display cutout but keep only the top and horizontal
    // sides, so the body gets no bottom inset padding from the scaffold.
    Scaffold(
        topBar = {
            AlarmListAppBar(
                alarmListUiState = screenState,
                actions = components.settingsProvider,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface,
        contentWindowInsets = WindowInsets.systemBars
            .union(WindowInsets.displayCutout)
            .only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
    ) { paddingValues ->
        // The lowered scaffold body: the lazy list inside the scaffold's inner padding.
        AlarmListScreen(nativeAdOption, adropOption, components, uiModel, adStatus, uiAction, remainingTime, adState)
            .invoke(paddingValues, currentComposer, 0)
    }
}

/**
 * Both view models default to hiltViewModel(), which scopes them to the nearest
 * ViewModelStoreOwner, so callers normally pass only the dismisser.
 */
@Composable
fun AlarmListScreen(
    viewModel: AlarmListViewModel = hiltViewModel(),
    adViewModel: AlarmListAdViewModel = hiltViewModel(),
    dismisser: AlarmDismisser,
) {
    // LocalActivity.current is null when the composition is not hosted by an activity, and the !!
    // makes this composable throw in that case.
    val activity = LocalActivity.current!!

    // collectAsStateWithLifecycle stops collecting below the STARTED state, and each new value
    // recomposes the readers of these delegated properties.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val remainingTime by viewModel.alarmObserveState.collectAsStateWithLifecycle()
    val uiAction by viewModel.alarmUpdateState.collectAsStateWithLifecycle()
    val uiModel by viewModel.alarmSaveState.collectAsStateWithLifecycle()
    val adStatus by adViewModel.state.collectAsStateWithLifecycle()
    val adState by viewModel.adState.collectAsStateWithLifecycle()
    val consentManager = LocalConsentManager.current
    val nativeAdVendor by adViewModel.vendor.collectAsStateWithLifecycle()
    val nativeAdId by adViewModel.adMobStream.collectAsStateWithLifecycle()
    val adropSource by adViewModel.adropStream.collectAsStateWithLifecycle()

    // Set only by the Adrop failure callback below, so it stays false until a load attempt fails.
    var adropFailed by remember { mutableStateOf(false) }

    // A new vendor or Adrop source clears the failure flag, so each new source gets a fresh
    // attempt.
    LaunchedEffect(nativeAdVendor, adropSource) {
        adropFailed = false
    }

    // Adrop is used only while it is the chosen vendor, has not failed and has a source;
    // otherwise the AdMob native ad is loaded instead.
    val useAdrop = nativeAdVendor == AlarmListNativeAdVendor.ADROP &&
        !adropFailed &&
        adropSource !is AdropNone
    val adropToLoad = if (useAdrop) adropSource else AdropNone

    // Only one vendor gets a real request. With vendor ADROP, a source present and no failure,
    // Adrop loads and AdMob gets AdIdEmpty. Once Adrop fails, adropToLoad becomes AdropNone, and
    // AdMob loads if its id is AdIdSuccess.
    val nativeAdOption by consentManager.loadNativeAd(
        if (!useAdrop && nativeAdId is AdIdSuccess) nativeAdId else AdIdEmpty,
    )

    // Remembered so rememberAdropOption sees the same callback on every recomposition; the failure
    // argument is ignored.
    val onAdropFailed = remember { { _: Any? -> adropFailed = true } }
    val adropOption by rememberAdropOption(adropToLoad, onAdropFailed)

    val rewardedAdId by adViewModel.rewardedAdUnitIdStream.collectAsStateWithLifecycle()
    // The two branches are separate composition groups, so leaving LoadedAdState drops the
    // remembered rewarded state and uses a placeholder holding RewardedAdNone.
    val rewardedAdState = if (adState is LoadedAdState) {
        rememberRewardedAdState(consentManager, rewardedAdId)
    } else {
        remember { mutableStateOf<RewardedAdState>(RewardedAdNone) }
    }

    // Becomes true after a reward is granted and goes back to false whenever the rewarded ad state
    // changes.
    var rewardedAdHidden by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val rewardedAdTrigger by adViewModel.preloadNativeBulbAd.collectAsStateWithLifecycle()
    // Null means no snackbar is pending; the rewarded-ad callback sets it and the effect below
    // consumes it.
    var snackbarMessageRes by remember { mutableStateOf<Int?>(null) }

    // Shows one queued reward message (the quantity rewarded), then clears it to null so the same
    // quantity again still restarts this effect; a null key does nothing.
    LaunchedEffect(snackbarMessageRes) {
        val messageRes = snackbarMessageRes ?: return@LaunchedEffect
        showRewardSnackbar(snackbarHostState, activity, mutableStateOf(messageRes))
        snackbarMessageRes = null
    }

    // A new rewarded ad state lets a loaded ad state show again.
    LaunchedEffect(rewardedAdState.value) {
        rewardedAdHidden = false
    }

    // Read during composition because CompositionLocal values cannot be read inside a
    // LaunchedEffect coroutine.
    val eventLogger = LocalEventLogger.current

    LaunchedEffect(rewardedAdTrigger, rewardedAdState.value) {
        // Reruns when the trigger or the rewarded ad state changes; the callback hides the ad and
        // queues the quantity rewarded for the snackbar effect above.
        adViewModel.onRewardedAdTrigger(activity, viewModel, rewardedAdTrigger, rewardedAdState.value) { messageRes ->
            rewardedAdHidden = true
            snackbarMessageRes = messageRes
        }
    }

    // Receives the ad state after the rewarded-ad substitution, not the raw view model value.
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
            is LoadedAdState -> if (rewardedAdHidden) NoAdState.INSTANCE else adState
            else -> adState
        },
        components = remember(dismisser, activity, viewModel, adViewModel) {
            // The components are rebuilt only when one of the four keys changes. The cast throws
            // ClassCastException if the holder's value is not a DialogResultHandler.
            AlarmListComponents(dismisser.navHolder.b as DialogResultHandler, activity, viewModel, adViewModel)
        },
        snackbarHostState = snackbarHostState,
    )

    // The Unit key runs this once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        logAlarmListScreen(eventLogger)
    }

    // Kept as a State object rather than a delegated value so that confirmDeleteAlarm receives the
    // holder itself.
    val event = viewModel.refresh.collectAsStateWithLifecycle()
    // Opens the delete confirmation for the alarm the view model holds, then clears it so the same
    // request is not handled again.
    LaunchedEffect(event.value) {
        confirmDeleteAlarm(event, dismisser, viewModel)
    }

    // Runs for as long as the screen stays composed; leaving composition cancels the coroutine.
    LaunchedEffect(Unit) {
        observeDateChanges(activity, viewModel)
    }

    // The delete confirmation's result (the alarm's id) deletes that alarm; the app-exit dialog's
    // confirmation finishes the activity.
    NavResultHelper.LaunchedResultEffect(dismisser.controller, "delete_alarm_confirm_dialog_result", DialogContent { _, result, _ ->
        deleteAlarmFrom(viewModel, result as Int?)
    }, currentComposer, 0)

    (dismisser.navHolder.b as DialogResultHandler).appExitDialog(DialogContent { _, result, _ ->
        finishOnConfirm(dismisser, activity, result as Boolean?)
    }, currentComposer, 0)

    BackHandler(enabled = false) {
        dismisser.controller.navigateUp()
    }
}
