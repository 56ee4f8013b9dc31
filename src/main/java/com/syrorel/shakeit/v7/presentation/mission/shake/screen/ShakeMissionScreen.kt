/*
 * Renders the shake mission screen: a header with the alarm's title, two fixed instruction strings
 * and a progress bar, then a centered mission image, then an optional banner ad.
 * ShakeMissionScreen composes Header first, gives the image box whatever height is left, and picks
 * an ad layout from the runtime type of the current AdViewInfo. Progress and ad info arrive as
 * State objects read during composition, so changing them from outside recomposes the parts that
 * read them. The status bar is tinted with the header background so the header visually continues
 * into it.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import coil3.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.presentation.layout.AdaptiveBannerAdLayout
import com.syrorel.shakeit.v7.presentation.layout.MaxAdLayout
import com.syrorel.shakeit.v7.presentation.mission.AdMobAdViewInfo as AdMobViewInfo
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.MaxAdViewInfo

@Composable
fun Header(
    alarmEntity: AlarmEntity,
    progressState: State<Float>,
) {
    // Colors and dimensions come from composition locals supplied by an enclosing theme, so every
    // size and tint below follows that theme.
    val colors = LocalShakeItColors.current
    val dimens = LocalShakeItDimensions.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colors.headerBackground),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Decorative icon with no content description, so accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.img_card_shake),
                contentDescription = null,
                modifier = Modifier
                    .size(dimens.imageSize)
                    .background(colors.imageBackground, CircleShape),
            )

            // weight(1f) lets the text column take only the width left after the fixed-size image
            // and the start spacing.
            Column(
                modifier = Modifier
                    .padding(start = dimens.spacing)
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight(),
            ) {
                // The title pill is shown only when the title is non-null and has a non-whitespace
                // character, so a title of "  " hides it. The isNullOrBlank contract also
                // smart-casts the title to non-null for the Text below.
                if (!alarmEntity.title.isNullOrBlank()) {
                    // Padding before the background puts the bottom gap outside the pill. Padding
                    // after the background pads the text inside the pill.
                    Text(
                        text = alarmEntity.title,
                        modifier = Modifier
                            .padding(bottom = dimens.labelPadding)
                            .wrapContentWidth()
                            .background(colors.labelBackground, CircleShape)
                            .padding(
                                horizontal = dimens.labelPadding,
                                vertical = dimens.labelVerticalPadding,
                            ),
                        color = colors.labelText,
                        fontSize = with(LocalDensity.current) { dimens.labelTextSize.toSp() },
                    )
                }
                Text(
                    text = stringResource(R.string.missionselect_label_shaking),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = colors.titleText,
                    fontSize = with(LocalDensity.current) { dimens.titleTextSize.toSp() },
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = stringResource(R.string.missionselect_message_shaking),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = colors.messageText,
                    fontSize = with(LocalDensity.current) { dimens.messageTextSize.toSp() },
                )
            }
        }

        // progressState.value is read here, so each new value redraws the bar. The value is a
        // fraction from 0 to 1, for example 0.25 fills a quarter of the track. Clipping after the
        // height rounds the corners of the track.
        LinearProgressIndicator(
            progress = progressState.value,
            modifier = Modifier
                .padding(top = dimens.progressTopPadding)
                .fillMaxWidth()
                .height(dimens.progressHeight)
                .clip(RoundedCornerShape(dimens.progressCornerRadius)),
            color = colors.progress,
            backgroundColor = colors.progressBackground,
        )
    }
}

@Composable
fun ShakeMissionScreen(
    lifecycleOwner: LifecycleOwner,
    alarmEntity: AlarmEntity,
    progressState: State<Float>,
    adViewInfoState: State<AdViewInfo?>,
    onAdClick: () -> Unit,
    onAdOpened: () -> Unit,
    onAdClosed: () -> Unit,
) {
    // The status bar color is set directly during composition, so it is applied again on every
    // recomposition of this screen.
    val systemUiController = rememberSystemUiController()
    val colors = LocalShakeItColors.current
    systemUiController.setStatusBarColor(colors.headerBackground)

    val sizeState = remember {
        mutableStateOf(IntSize(0, 0))
    }

    // Children stack top to bottom: header, weighted image box, spacer, then the ad. The ad keeps
    // its own height and the image box shrinks to fit.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalShakeItColors.current.screenBackground)
            .onGloballyPositioned {
                sizeState.value = it.size
            },
    ) {
        Header(alarmEntity = alarmEntity, progressState = progressState)
        // weight(1f) sizes this box from the height left after the header, the spacer and the ad
        // are measured, so the image never pushes the ad off screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
        ) {
            // Coil loads the raw resource asynchronously. ContentScale.Fit keeps its aspect ratio
            // within the full width, centered in the box.
            AsyncImage(
                model = R.raw.mission_shake,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        }
        val dimens = LocalShakeItDimensions.current
        Spacer(modifier = Modifier.height(dimens.spacing))

        // 광고 Composable
        val adViewInfo = adViewInfoState.value
        // The ad size is in dp. It comes from the ad info when present, otherwise from display
        // metrics as pixels divided by density, truncated. For example, 1080 by 2400 px at density
        // 2.625 gives 411.43 and 914.29, stored as IntSize(411, 914).
        val adSize = adViewInfo?.let { IntSize(it.deviceWidthInDp(), it.deviceHeightInDp()) }
            ?: with(LocalContext.current.resources.displayMetrics) {
                IntSize(
                    (widthPixels / density).toInt(),
                    (heightPixels / density).toInt(),
                )
            }

        // The layout is chosen by the runtime type of adViewInfo. Null or any other subtype
        // renders nothing, so no ad space is reserved and the image box takes that height.
        when (adViewInfo) {
            is AdMobViewInfo ->
                (adViewInfo as AdMobViewInfo).let {
                    // AdMob ads use the adaptive banner layout with the computed size and pass the
                    // three ad callbacks through unchanged.
                    AdaptiveBannerAdLayout(
                        lifecycleOwner,
                        it.adView,
                        true,
                        adSize,
                        onAdClick,
                        onAdOpened,
                        onAdClosed,
                    )
                }
            is MaxAdViewInfo ->
                (adViewInfo as MaxAdViewInfo).let {
                    // Max ads get the same arguments in the same order, but through their own
                    // layout.
                    MaxAdLayout(
                        lifecycleOwner,
                        it.adView,
                        true,
                        adSize,
                        onAdClick,
                        onAdOpened,
                        onAdClosed,
                    )
                }
            else -> { }
        }
    }
}
