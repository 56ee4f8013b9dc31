/*
 * Adapts BedtimeViewModel's untyped state flows to the typed Compose states that the BedtimeScreen
 * layout takes, and declares the composition local through which a host provides ad consent. Each
 * flow is collected once and read inside a remembered derivedStateOf, so the casts and the reward
 * conversion rerun only when a collected value changes.
 */
package com.syrorel.shakeit.v7.presentation.bedtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.data.model.RewardInfo
import com.syrorel.shakeit.v7.presentation.bedtime.screen.BedtimeScreen
import model.Reward

/** The consent manager that a screen's ads ask before loading; null where none is provided. */
val LocalConsentModalState = staticCompositionLocalOf<ConsentDependent?> { null }

/**
 * The bedtime screen on its view model: the reward that bedtime mode grants, whether bedtime mode
 * runs and the morning call; the start button turns bedtime mode on, and leaving through the exit
 * dialog calls onClickCancel. The bedtime screen loads no ad, so the consent manager is not read.
 */
@Composable
fun BedtimeScreen(
    viewModel: BedtimeViewModel,
    onClickCancel: () -> Unit,
    @Suppress("UNUSED_PARAMETER") consentModalState: ConsentDependent?,
) {
    val reward = viewModel.rewardState.collectAsState()
    // alarmEnabled may hold null or a non-Boolean value, and only a value equal to true shows
    // bedtime as running.
    val inProgress = viewModel.alarmEnabled.collectAsState()
    val morningCall = viewModel.alarmState.collectAsState()
    BedtimeScreen(
        rewardInfoState = remember {
            // A null reward stays null, so no reward is shown; otherwise only the category name,
            // type and quantity go to the screen.
            derivedStateOf { (reward.value as Reward?)?.let { RewardInfo(it.category.name, it.type, it.quantity) } }
        },
        bedtimeInProgressState = remember { derivedStateOf { inProgress.value == true } },
        morningCallInfoState = remember { derivedStateOf { morningCall.value as MorningCallInfo? } },
        onCtaClick = { viewModel.setBedtimeInProgress(true) },
        onFinishRequest = onClickCancel,
    )
}
