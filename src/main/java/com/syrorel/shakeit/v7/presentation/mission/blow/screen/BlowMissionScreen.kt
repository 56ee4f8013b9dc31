/*
 * Draws the full-screen blow mission: a picture and an optional banner ad stacked in one column,
 * with a header overlaid on top and a dismiss button overlaid once allowed. The header shows the
 * alarm title, instructions and a progress bar. Every changing value arrives as a State owned by
 * the caller. Reading .value during composition makes the screen recompose whenever progress,
 * dismiss visibility or ad info change. The outer Box writes its measured pixel size into
 * sizeState, which DismissButtonLayout reads to lift the button above the centre. Ad callbacks and
 * the dismiss click pass straight through, so no mission logic lives here.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.compose.theme.toSp
import com.syrorel.shakeit.v7.compose.widget.CtaButton
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.presentation.layout.AdaptiveBannerAdLayout
import com.syrorel.shakeit.v7.presentation.layout.MaxAdLayout
import com.syrorel.shakeit.v7.presentation.mission.AdMobAdViewInfo as AdMobViewInfo
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.MaxAdViewInfo

/**
 * The lifecycleOwner is only forwarded to whichever ad layout is chosen, and the three ad
 * callbacks go unchanged to that same layout.
 */
@Composable
internal fun BlowMissionScreen(
    lifecycleOwner: LifecycleOwner,
    alarmEntity: AlarmEntity,
    progressState: State<Float>,
    showDismissButtonState: State<Boolean>,
    adViewInfoState: State<AdViewInfo?>,
    onAdClick: () -> Unit,
    onAdOpened: () -> Unit,
    onAdClosed: () -> Unit,
    onDismissButtonClick: () -> Unit,
) {
    // The status bar is set to the header's primary colour on each recomposition, so the header
    // background seems to extend under the status bar.
    val systemUiController = rememberSystemUiController()
    val statusBarColor = LocalShakeItColors.current.primary
    systemUiController.setStatusBarColor(statusBarColor)

    // This starts at 0x0, so on the first frame the dismiss spacer is 0 dp tall. Once layout
    // reports the real size, the state changes and DismissButtonLayout recomposes with the true
    // height.
    val sizeState = remember { mutableStateOf(IntSize(0, 0)) }
    // Box children draw in order, so the content column is at the bottom, the header column is
    // above it and the dismiss button is on top of both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalShakeItColors.current.background)
            .onGloballyPositioned { sizeState.value = it.size },
    ) {
        // Content
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // weight(1f) gives the picture whatever height the ad leaves. Bottom-centre alignment
            // keeps it resting right on top of the ad, or at the screen bottom when no ad is
            // composed.
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                painter = painterResource(id = R.drawable.mission_blow),
                contentDescription = null,
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.Fit
            )

            val adViewInfo = adViewInfoState.value
            // Without ad info, the ad takes the whole screen size in dp
            val adSize =
                adViewInfo?.let { IntSize(it.deviceWidthInDp(), it.deviceHeightInDp()) } ?: run {
                    val displayMetrics = LocalContext.current.resources.displayMetrics
                    // Pixels are turned into dp by dividing by density and truncating, e.g. 1080
                    // px at density 2.75 gives 392 dp.
                    IntSize(
                        (displayMetrics.widthPixels / displayMetrics.density).toInt(),
                        (displayMetrics.heightPixels / displayMetrics.density).toInt()
                    )
                }
            // The branch depends on the concrete ad type. Both ad branches pass the same size,
            // callbacks and fixedSize = false, while any other value, including null, composes
            // nothing here.
            when (val info = adViewInfo) {
                is AdMobViewInfo -> {
                    AdaptiveBannerAdLayout(
                        lifecycleOwner = lifecycleOwner,
                        adView = info.adView,
                        fixedSize = false,
                        size = adSize,
                        onAdClick = onAdClick,
                        onAdOpened = onAdOpened,
                        onAdClosed = onAdClosed,
                    )
                }

                is MaxAdViewInfo -> {
                    MaxAdLayout(
                        lifecycleOwner = lifecycleOwner,
                        adView = info.adView,
                        fixedSize = false,
                        size = adSize,
                        onAdClick = onAdClick,
                        onAdOpened = onAdOpened,
                        onAdClosed = onAdClosed,
                    )
                }

                else -> { }
            }
        }

        // Header, Dismiss Button
        val showDismissButton = showDismissButtonState.value
        // This second full-size column overlays the content and pins the header to the top. Its
        // Top arrangement keeps the header from being centred.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Header(
                alarmEntity = alarmEntity,
                showDismissButton = showDismissButton,
                progressState = progressState
            )
        }

        // The button is only in the composition while the state is true, so a change back to false
        // removes it again.
        if (showDismissButton) {
            DismissButtonLayout(sizeState, onDismissButtonClick)
        }
    }
}

/**
 * The button and a spacer below it are centred as one group, which moves the button up by half the
 * spacer height. For example, a 2000 px tall Box at density 2.5 is 800 dp, giving a 120 dp spacer
 * and a button 60 dp above centre.
 */
@Composable
fun DismissButtonLayout(
    sizeState: State<IntSize>,
    onDismissButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        CtaButton(
            text = stringResource(id = R.string.mission_label_alarm_dismiss),
            onClick = onDismissButtonClick
        )

        val density = LocalDensity.current
        // The height is converted from pixels with the current density and then scaled to 15
        // percent. Reading sizeState.value here makes this layout recompose whenever the Box is
        // measured again.
        val buttonOffsetDp = with(density) { sizeState.value.height.toDp() * 0.15f }
        Spacer(modifier = Modifier.height(buttonOffsetDp))
    }
}

/**
 * Builds the coloured top panel: a mission icon and three text lines in a row, then a progress bar
 * under them. The second text line is always the blow label, and the third line changes once the
 * dismiss button is shown.
 */
@Composable
fun Header(
    alarmEntity: AlarmEntity,
    showDismissButton: Boolean,
    progressState: State<Float>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(LocalShakeItColors.current.primary),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The icon keeps its fixed theme size on the left, and the text column takes the rest of
        // the row width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .size(ShakeItTheme.dimens.imageSize)
                    .background(
                        LocalShakeItColors.current.contentDark,
                        CircleShape
                    ),
                painter = painterResource(id = R.drawable.img_card_blow),
                contentDescription = null,
            )

            // The start padding spaces the text from the icon. weight(1f) limits the column to the
            // width left in the row, despite fillMaxWidth.
            Column(
                modifier = Modifier
                    .padding(start = ShakeItTheme.dimens.indicatorHorizontalPadding)
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // A null title makes the comparison false, so the pill is skipped for null, empty
                // and whitespace-only titles alike.
                if (alarmEntity.title?.isNotBlank() == true) {
                    // The background sits between the two paddings, so the circle-shaped pill
                    // covers the inner padding around the text but not the bottom gap below it.
                    Text(
                        modifier = Modifier
                            .padding(bottom = ShakeItTheme.dimens.smallPadding)
                            .wrapContentWidth()
                            .background(
                                LocalShakeItColors.current.content,
                                CircleShape
                            )
                            .padding(
                                horizontal = ShakeItTheme.dimens.smallPadding,
                                vertical = ShakeItTheme.dimens.tinyPadding
                            ),
                        text = alarmEntity.title,
                        color = LocalShakeItColors.current.title,
                        fontSize = ShakeItTheme.dimens.nameTextSize.toSp(),
                    )
                }

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = stringResource(id = R.string.missionselect_label_blow),
                    color = LocalShakeItColors.current.label,
                    fontSize = ShakeItTheme.dimens.labelTextSize.toSp(),
                    fontWeight = FontWeight.Bold
                )

                // Once the dismiss button is shown, the message switches from the blow instruction
                // to the one-touch message, matching the button now on screen.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = stringResource(id = if (showDismissButton) R.string.missionselect_message_one_touch else R.string.missionselect_message_blow),
                    color = LocalShakeItColors.current.subtitle,
                    fontSize = ShakeItTheme.dimens.messageTextSize.toSp()
                )
            }
        }

        // Progress is read from State on each recomposition, so the bar moves as the caller
        // updates it. The bar's height comes from the topPadding dimension, and clip rounds its
        // ends with the progress corner radius.
        LinearProgressIndicator(
            modifier = Modifier
                .padding(top = ShakeItTheme.dimens.halfPadding)
                .fillMaxWidth()
                .height(ShakeItTheme.dimens.topPadding)
                .clip(RoundedCornerShape(ShakeItTheme.dimens.progressCornerRadius)),
            progress = progressState.value,
            color = LocalShakeItColors.current.alertBackground,
            backgroundColor = LocalShakeItColors.current.disable,
        )
    }
}
