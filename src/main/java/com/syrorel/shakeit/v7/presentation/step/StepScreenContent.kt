/*
 * Reads three view model flows as Compose state and recomposes whenever one changes: today's steps
 * feed both the headline and every mission button's enabled rule, the mission list draws one row
 * per GardaVoInfo, and the reward quantity drives the dialog drawn after the column.
 */
package com.syrorel.shakeit.v7.presentation.step

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.compose.theme.dpToSp
import com.syrorel.shakeit.v7.compose.widget.CtaButton
import com.syrorel.shakeit.v7.presentation.main.screen.TicketTakenDialog
import com.syrorel.shakeit.v7.presentation.step.screen.StepAppBar
import java.text.NumberFormat

/**
 * The step screen on its view model: today's steps, each step mission with its reward (claimable
 * once today's steps reach the mission's count, and once a day), the way to the step summary, and
 * the ticket-taken notice, whose closing calls onTakeReward.
 */
@Composable
fun StepScreen(
    viewModel: StepViewModel,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onTakeReward: () -> Unit,
) {
    // todaySteps and missionList are StateFlows, since collectAsState without an initial value
    // only exists for them; stepOnRequestsFlow starts as null.
    val steps = viewModel.todaySteps.collectAsState()
    val missions = viewModel.missionList.collectAsState()
    val taken = viewModel.stepOnRequestsFlow.collectAsState(initial = null)
    val colors = LocalShakeItColors.current
    val dimens = LocalShakeItDimensions.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        StepAppBar(onBackButtonClick = onBackClick)
        // A missing count reads as 0, which leaves every mission with a positive count disabled.
        val today = (steps.value as Int?) ?: 0
        Text(
            text = stringResource(R.string.step_label_today),
            modifier = Modifier.padding(horizontal = dimens.horizontalPadding),
            color = colors.textSecondary,
            fontSize = dpToSp(dimens.bodyTextSize),
        )
        // Formatted for the default locale, so 12345 shows as 12,345 in English.
        Text(
            text = stringResource(R.string.step_label_n_steps, NumberFormat.getInstance().format(today)),
            modifier = Modifier.padding(horizontal = dimens.horizontalPadding),
            color = colors.textPrimary,
            fontSize = dpToSp(dimens.titleTextSize),
            fontWeight = FontWeight.Bold,
        )
        // Items of any other type are skipped; the cast itself fails if the value is not a list.
        for (mission in (missions.value as List<*>).filterIsInstance<GardaVoInfo>()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.horizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(
                        R.string.step_label_over_n_steps,
                        NumberFormat.getInstance().format(mission.missionInfo.count),
                    ),
                    modifier = Modifier.weight(1f),
                    color = colors.textPrimary,
                    fontSize = dpToSp(dimens.bodyTextSize),
                )
                // Enabled only while the reward is untaken and the count is reached: for a
                // 5000-step mission, 4999 steps leaves it disabled and 5000 enables it.
                CtaButton(
                    text = stringResource(R.string.sleep_label_reward),
                    enabled = !mission.rewardTaken && today >= mission.missionInfo.count,
                    onClick = { viewModel.performTakeReward(mission.missionInfo.rewardCategory) },
                )
            }
        }
        // The summary button calls onSettingsClick.
        CtaButton(text = stringResource(R.string.step_label_summary_view), onClick = onSettingsClick)
    }
    // Drawn outside the column so it overlays the screen; the remembered derived state reads
    // taken, so the dialog sees each new quantity while the state object stays the same across
    // recompositions.
    TicketTakenDialog(
        ticketTakenQuantityState = remember { derivedStateOf { taken.value as Int? } },
        onDismiss = onTakeReward,
    )
}
