/*
 * Builds the after-alarm screen. While it is visible, the screen keeps the display on and shows
 * over the lock screen. It collects state flows from two Hilt view models and turns two ad loader
 * states into ad options through the consent object. It then passes everything as plain values to
 * AfterAlarmContent. That composable lays out a top bar and a scrolling column, and one remembered
 * AfterAlarmComponentImpl is shared by all of them.
 */
@file:JvmName("AfterAlarmScreenKt")

package com.syrorel.shakeit.feature.afteralarm

import android.view.WindowManager

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.google.android.gms.ads.AdSize
import com.syrorel.shakeit.core.admob.BannerAdOption
import com.syrorel.shakeit.core.admob.NativeAdOption
import com.syrorel.shakeit.core.admob.loadBannerAd
import com.syrorel.shakeit.core.admob.loadNativeAd
import com.torrovan.core.ui.ScaffoldLayout
import consent.LocalConsentDependent
import dismissal.AlarmDismisser
import com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmStates
import com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmTopBar
import com.syrorel.shakeit.feature.afteralarm.ui.MissionResultGate

@Composable
fun AfterAlarmScreen(
    alarmDismisser: AlarmDismisser,
    viewModel: AfterAlarmScreenViewModel = hiltViewModel(),
    adViewModel: AfterAlarmAdViewModel = hiltViewModel()
) {
    // The !! throws if the composable is not hosted in an activity, and the window flag step below
    // needs that activity.
    val activity = LocalActivity.current!!
    val analyticsClient = LocalAnalyticsClient.current
    val view = LocalView.current

    // Keeps the screen awake while this screen is shown
    DisposableEffect(view) {
        // This effect is keyed on view, so a new view is flagged again and the old one is reset on
        // dispose.
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = false }
    }
    // Lets the screen show over the lock screen while it is shown
    DisposableEffect(activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        onDispose { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) }
    }

    // Keyed on Unit, this effect starts once when the screen enters composition and is cancelled
    // when it leaves; a later change of analyticsClient does not restart it.
    LaunchedEffect(Unit) {
        viewModel.collectEvents(analyticsClient)
    }

    // Each of these collections pauses while the lifecycle is below STARTED and resumes with the
    // latest value.
    val nextAlarmUiState = viewModel.nextAlarmUiState.collectAsStateWithLifecycle()
    val dreamUiState = viewModel.dreamUiState.collectAsStateWithLifecycle()
    val sleepUiState = viewModel.sleepUiState.collectAsStateWithLifecycle()
    val stepUiState = viewModel.stepUiState.collectAsStateWithLifecycle()
    val gardaVoState = viewModel.gardaVoState.collectAsStateWithLifecycle()
    val appConsent = LocalConsentDependent.current
    val mediumRectAdState = adViewModel.mediumRectAdState.collectAsStateWithLifecycle()
    // The native ad option comes from the consent object, given the current medium rectangle
    // loader state.
    val mediumRectAdOptionState = appConsent.loadNativeAd(
        loader = mediumRectAdState.value
    )
    val rewardedAdLoadState = adViewModel.rewardedAdState.collectAsStateWithLifecycle()
    // The banner is sized as a medium rectangle and fed by the rewarded ad state; each click is
    // recorded through saveMediumRectAdClick.
    val bannerAdOptionState = appConsent.loadBannerAd(
        loader = rewardedAdLoadState.value,
        adSize = AdSize.MEDIUM_RECTANGLE,
        onAdClick = { adViewModel.saveMediumRectAdClick() }
    )
    AfterAlarmContent(
        rewardState = viewModel.rewardState,
        nextAlarmUiState = nextAlarmUiState.value,
        dreamUiState = dreamUiState.value,
        sleepUiState = sleepUiState.value,
        stepUiState = stepUiState.value,
        gardaVoState = gardaVoState.value,
        bannerAdState = bannerAdOptionState.value,
        nativeAdState = mediumRectAdOptionState.value,
        feature = remember(alarmDismisser, activity, analyticsClient) {
            AfterAlarmComponentImpl(
                alarmDismisser,
                activity,
                analyticsClient
            )
        }
    )
}

/**
 * This composable takes only plain values, so reading flows and view models stays in
 * AfterAlarmScreen.
 */
@Composable
internal fun AfterAlarmContent(
    rewardState: MissionResultUiState,
    nextAlarmUiState: AfterAlarmSubcomponent,
    dreamUiState: DreamUiState,
    sleepUiState: SleepUiState,
    stepUiState: StepUiState,
    gardaVoState: GardaVoState,
    bannerAdState: BannerAdOption,
    nativeAdState: NativeAdOption,
    feature: AfterAlarmComponentImpl
) {
    ScaffoldLayout(
        modifier = Modifier.Companion.fillMaxSize(),
        topBar = {
            AfterAlarmTopBar(feature = feature)
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { innerPadding ->
        Column(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // Inside the column, the state sections come first and the mission result gate sits
            // below them; the scaffold padding is applied before scrolling, so content starts
            // under the top bar.
            AfterAlarmStates(
                nextAlarmUiState = nextAlarmUiState,
                dreamUiState = dreamUiState,
                sleepUiState = sleepUiState,
                bannerAdState = bannerAdState,
                nativeAdState = nativeAdState,
                stepUiState = stepUiState,
                gardaVoState = gardaVoState,
                feature = feature
            )
            MissionResultGate(
                rewardState = rewardState,
                feature = feature,
                modifier = Modifier.Companion.fillMaxWidth()
            )
        }
    }
}

/**
 * The as? cast yields null for every DreamUiState that is not a DreamResultState.
 */
fun asResult(state: DreamUiState): DreamResultState? = state as? DreamResultState
