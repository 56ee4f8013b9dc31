/*
 * Renders the bedtime screen in Compose from three caller-owned states and reports user intent
 * only through two callbacks. The in-progress flag picks the heading, the description and the
 * bottom section together. The reward card shows the reward quantity, falling back to 0 while
 * reward info is null. The morning call card appears only when that info exists. A back press
 * opens a local confirmation dialog whose leave button calls onFinishRequest, and MorningCallItem
 * formats the alarm time for the device's 12- or 24-hour setting.
 */
package com.syrorel.shakeit.v7.presentation.bedtime.screen

import android.text.format.DateFormat
import androidx.activity.compose.BackHandler
import androidx.compose.animation.a_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.widget.CtaButton
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.data.model.RewardInfo
import com.syrorel.shakeit.v7.presentation.dialog.ButtonType
import com.syrorel.shakeit.v7.presentation.dialog.ShakeItAlertDialog
import datetime.DateConverter
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import com.syrorel.shakeit.v7.compose.theme.appColors
import com.syrorel.shakeit.v7.compose.theme.appDimens

/**
 * The states are only read here, and starting bedtime or leaving happens only through onCtaClick
 * and onFinishRequest, so the dialog flag is the only state this composable holds itself.
 */
@Composable
fun BedtimeScreen(
    rewardInfoState: State<RewardInfo?>,
    bedtimeInProgressState: State<Boolean>,
    morningCallInfoState: State<MorningCallInfo?>,
    onCtaClick: () -> Unit,
    onFinishRequest: () -> Unit
) {
    // Applies the screen background color through the system UI controller
    a_2.m(rememberSystemUiController(), appColors().background)

    // Kept with remember so it survives recomposition, but it is lost if the screen leaves
    // composition, so the dialog never reopens on its own.
    var showExitDialog by remember { mutableStateOf(false) }

    // Takes over the system back press while this screen is composed, so back does not pop the
    // screen directly and leaving goes through the confirmation dialog.
    BackHandler {
        showExitDialog = true
    }

    // Vertical order is heading, description, optional morning call card, a reward card filling
    // the leftover height, then a bottom section that differs by mode.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background)
    ) {
        // Read once into a local so every branch below sees the same value within one composition,
        // and reading the State here makes the column recompose when the flag changes.
        val bedtimeInProgress = bedtimeInProgressState.value

        Text(
            text = stringResource(
                if (bedtimeInProgress) R.string.sleep_message_keep_bedtime_mode
                else R.string.sleep_label_bedtime_mode
            ),
            modifier = Modifier
                .padding(top = appDimens().screenTopPadding)
                .padding(horizontal = appDimens().spacingMedium)
                .fillMaxWidth()
                .wrapContentHeight(),
            color = appColors().textPrimary,
            fontSize = z0(appDimens().titleTextSize),
            fontWeight = FontWeight.Bold
        )

        // Both string variants take the reward quantity as a format argument, grouped by the
        // default locale, so 12500 becomes "12,500" under an English locale and a null reward
        // shows 0.
        Text(
            text = stringResource(
                if (bedtimeInProgress) R.string.sleep_message_bedtime_mode_description
                else R.string.sleep_message_bedtime_mode_detail,
                NumberFormat.getInstance().format(rewardInfoState.value?.rewardQuantity ?: 0)
            ),
            modifier = Modifier
                .padding(top = appDimens().spacingMedium)
                .padding(horizontal = appDimens().spacingMedium)
                .fillMaxWidth()
                .wrapContentHeight(),
            color = appColors().textSecondary,
            fontSize = z0(appDimens().bodyTextSize)
        )

        // With null morning call info neither the spacer nor the card is emitted, so no empty gap
        // is left above the reward card.
        morningCallInfoState.value?.let {
            Spacer(modifier = Modifier.height(appDimens().spacingMedium))
            MorningCallItem(morningCallInfo = it)
        }

        // weight(1f) gives this card all the height left after the other children are measured,
        // which keeps the bottom section pinned to the bottom edge.
        Column(
            modifier = Modifier
                .padding(top = appDimens().spacingMedium)
                .padding(horizontal = appDimens().spacingMedium)
                .fillMaxWidth()
                .fillMaxHeight()
                .weight(1f)
                .background(appColors().surface),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.sleep_label_reward),
                modifier = Modifier
                    .padding(top = appDimens().spacingMedium)
                    .padding(horizontal = appDimens().spacingMedium)
                    .wrapContentSize(),
                color = appColors().textPrimary,
                fontSize = z0(appDimens().bodyTextSize),
                fontWeight = FontWeight.Bold
            )

            // Padding before the background sets the outer margin, and padding after it sets the
            // inner space of the pill badge, so the order of these modifiers matters.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = appDimens().spacingMedium)
                    .wrapContentSize()
                    .background(appColors().badgeBackground, CircleShape)
                    .padding(horizontal = appDimens().spacingMedium, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_ticket),
                    contentDescription = null,
                    modifier = Modifier.size(appDimens().iconSize),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
                // Uses the same null fallback and grouping as the description, so a quantity of
                // 300 reads "+ 300".
                Text(
                    text = String.format(
                        "+ %s",
                        NumberFormat.getInstance().format(rewardInfoState.value?.rewardQuantity ?: 0)
                    ),
                    modifier = Modifier
                        .padding(start = appDimens().spacingSmall)
                        .wrapContentSize(),
                    color = appColors().highlight,
                    fontSize = z0(appDimens().rewardTextSize),
                    fontWeight = FontWeight.Bold
                )
            }

            // Absorbs the card's free height so the image below sits at the bottom of the card,
            // under the badge.
            Spacer(modifier = Modifier.fillMaxHeight().weight(1f))

            Image(
                painter = painterResource(R.drawable.img_home_palceholder),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        horizontal = appDimens().imageHorizontalPadding,
                        vertical = appDimens().imageVerticalPadding
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }

        // While bedtime is in progress only a bed icon and a message are shown. Otherwise the
        // deadline text and the start button are shown, so the start button is offered only when
        // bedtime is not running.
        if (bedtimeInProgress) {
            Image(
                painter = painterResource(R.drawable.ic_bed),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = appDimens().spacingMedium)
                    .align(Alignment.CenterHorizontally)
                    .size(appDimens().iconSize),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(appColors().textPrimary)
            )
            Text(
                text = stringResource(R.string.sleep_message_bedtime_promotion),
                modifier = Modifier
                    .padding(top = appDimens().spacingMedium, bottom = appDimens().bottomPadding)
                    .padding(horizontal = appDimens().spacingMedium)
                    .align(Alignment.CenterHorizontally)
                    .wrapContentSize(),
                color = appColors().textPrimary,
                fontSize = z0(appDimens().bodyTextSize),
                fontWeight = FontWeight.Bold
            )
        } else {
            // The argument is 600000 ms converted to whole minutes, which is 10, inserted into the
            // deadline message.
            Text(
                text = stringResource(
                    R.string.sleep_message_bedtime_deadline,
                    TimeUnit.MILLISECONDS.toMinutes(600000L)
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = appDimens().spacingMedium)
                    .padding(horizontal = appDimens().spacingMedium)
                    .wrapContentSize(),
                color = appColors().textPrimary,
                fontSize = z0(appDimens().bodyTextSize),
                fontWeight = FontWeight.Bold
            )
            // The click is forwarded unchanged. This screen never changes the in-progress flag
            // itself; it switches only when the caller updates bedtimeInProgressState.
            CtaButton(
                text = stringResource(R.string.sleep_label_start),
                onClick = onCtaClick
            )
        }
    }

    // Shown while the flag set by the back handler is true.
    if (showExitDialog) {
        // Cancel and dismiss both clear the flag, so the dialog disappears on the next
        // recomposition. The leave button only calls onFinishRequest and leaves the flag as it is.
        ShakeItAlertDialog(
            title = stringResource(R.string.dialog_message_bedtime_exit_confirm),
            description = null,
            positiveButtonText = stringResource(R.string.dialog_label_action_leave),
            negativeButtonText = stringResource(R.string.dialog_label_action_cancel),
            onPositiveClick = onFinishRequest,
            onNegativeClick = { showExitDialog = false },
            onDismissRequest = { showExitDialog = false },
            buttonType = ButtonType.NORMAL
        )
    }
}

/**
 * Card for one morning call alarm: an alarm icon on the left and a label with the alarm time on
 * the right, taken from the alarm entity's hour and min fields.
 */
@Composable
fun MorningCallItem(
    morningCallInfo: MorningCallInfo
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors().cardBackground),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied before size and background, so the tinted circle is drawn at the
        // small icon size inside its margin.
        Image(
            painter = painterResource(R.drawable.ic_alarm),
            contentDescription = null,
            modifier = Modifier
                .padding(appDimens().spacingMedium)
                .size(appDimens().smallIconSize)
                .background(appColors().iconBackground, CircleShape),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(appColors().iconTint)
        )
        // fillMaxWidth here takes the rest of the row after the icon, and the end padding keeps
        // text off the card edge.
        Column(
            modifier = Modifier
                .padding(vertical = appDimens().spacingMedium)
                .padding(end = appDimens().spacingMedium)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = stringResource(R.string.alarmlist_label_morning_call),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = appColors().textTertiary,
                fontSize = z0(appDimens().captionTextSize)
            )
            // Checks the device's 12/24-hour setting through the current Context on each
            // composition, so a settings change shows up the next time this item recomposes.
            Text(
                text = if (DateFormat.is24HourFormat(LocalContext.current)) {
                    // Both fields are zero-padded to two digits, so hour 7 and min 5 become
                    // "07:05".
                    String.format(
                        "%02d:%02d",
                        morningCallInfo.alarmEntity.hour,
                        morningCallInfo.alarmEntity.min
                    )
                } else {
                    // Maps 0–23 onto 1–12: hour 0 becomes 12, hour 12 stays 12 through the else
                    // branch, and hour 15 becomes 3.
                    val hour12 = morningCallInfo.alarmEntity.hour.run {
                        when {
                            this > 12 -> this - 12
                            this == 0 -> 12
                            else -> this
                        }
                    }
                    // The suffix is chosen from the original hour, not hour12, so hour 0 gets the
                    // AM label and hour 12 gets the PM label. For example, hour 15 and min 30 show
                    // "03:30" followed by the PM label.
                    String.format(
                        "%02d:%02d %s",
                        hour12,
                        morningCallInfo.alarmEntity.min,
                        if (morningCallInfo.alarmEntity.hour >= 12) DateConverter.pmLabel() else DateConverter.amLabel()
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = appColors().textStrong,
                fontSize = z0(appDimens().timeTextSize),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
