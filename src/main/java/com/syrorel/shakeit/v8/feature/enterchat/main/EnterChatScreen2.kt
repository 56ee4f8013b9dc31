/*
 * Connects the enter-chat screen to its two view models. The stateful overload collects locale,
 * nickname, ad unit id and event flows, builds a rewarded ad from consent and the ad id, and hands
 * plain state plus callbacks to the stateless overload that draws the layout. Side effects then
 * react to each event flow, sending dialog results and ad progress back through the view model and
 * a local progress state.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syrorel.shakeit.core.admob.rememberRewardedAd
import com.torrovan.core.ui.ScaffoldLayout
import consent.LocalConsentDependent as LocalConsent
import loading.LoadingState
import app.ui.DialogResultHandler

@Composable
fun EnterChatScreen(
    viewModel: EnterChatViewModel = hiltViewModel(),
    adViewModel: EnterChatAdViewModel = hiltViewModel(),
    dialogResultHandler: DialogResultHandler
) {
    val activity = LocalActivity.current

    val localeUiState by viewModel.localeState.collectAsStateWithLifecycle()
    val nicknameUiState by viewModel.nicknameUiState.collectAsStateWithLifecycle()

    val adIdUiState by adViewModel.adUnitIdState.collectAsStateWithLifecycle()
    val rewardedAd = rememberRewardedAd(LocalConsent.current, adIdUiState)

    // Controls the loading overlay shown on top of the screen.
    val progressState = remember { mutableStateOf<ProgressUiState>(IdleProgressUiState) }

    EnterChatScreen(
        localeState = localeUiState,
        nicknameState = nicknameUiState,
        progressState = progressState.value,
        callbacks = EnterChatCallbacks(dialogResultHandler, viewModel)
    )

    val analyticsClient = LocalAnalyticsClient.current
    // Keyed on Unit, so the screen-view event is logged once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsClient.logAlarmTalkEnterScreen()
    }

    val action by viewModel.enterChatResultState.collectAsStateWithLifecycle()
    // Restarts whenever the enter-chat result changes, and hands it to the view model along with
    // the dialog handler.
    LaunchedEffect(action) {
        viewModel.handleEnterChatResult(action, dialogResultHandler)
    }

    val navigationEvent by viewModel.navigationState.collectAsStateWithLifecycle()
    // Keyed on both values, so a navigation event that arrives before the ad has loaded is handled
    // again once the ad value changes.
    LaunchedEffect(navigationEvent, rewardedAd.value) {
        showRewardedAd(
            navigationEvent,
            activity,
            rewardedAd,
            progressState,
            viewModel
        )
    }

    val dialogEvent by viewModel.dialogState.collectAsStateWithLifecycle()
    LaunchedEffect(dialogEvent) {
        dialogResultHandler.showDialog(
            dialogTrigger = dialogEvent,
            activity,
            viewModel
        )
    }

    // Routes each dialog result, with its key, back to the view model.
    dialogResultHandler.ResultEffect { key, result ->
        viewModel.handleDialogResult(key, result)
    }
}

@Composable
fun EnterChatScreen(
    localeState: LocaleUiState,
    nicknameState: NickNameInputUiState,
    progressState: ProgressUiState,
    callbacks: EnterChatCallbacks
) {
    Box {
        ScaffoldLayout(
            topBar = { EnterChatTopBar(callbacks) },
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface
        ) {
            EnterChatContent(localeState, callbacks, nicknameState)
        }

        // As the later child of the Box, the loading overlay draws over the scaffold whenever
        // showProgress gives a non-null value.
        val showProgress = progressState.showProgress()
        if (showProgress != null) {
            LoadingState()
        }
    }
}
