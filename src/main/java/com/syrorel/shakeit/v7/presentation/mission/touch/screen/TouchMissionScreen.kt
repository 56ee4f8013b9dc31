/*
 * Draws the touch mission: a header with the mission icon, an optional alarm title, the mission
 * name and message, and a progress bar, then a tappable image area, then an optional banner ad.
 * TouchMissionScreen builds the header through Header and passes progressState straight to it.
 * Every tap anywhere in the image area calls onClick; progress is only read here, never changed.
 * The ad section picks its layout from the runtime type of the current ad info and gives it the
 * same three ad callbacks. Because the State values are read during composition, a new progress or
 * ad value recomposes the parts that read it.
 */
package com.syrorel.shakeit.v7.presentation.mission.touch.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentSize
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
fun TouchMissionScreen(
    lifecycleOwner: LifecycleOwner,
    alarmEntity: AlarmEntity,
    progressState: State<Float>,
    adViewInfoState: State<AdViewInfo?>,
    onClick: () -> Unit,
    onAdClick: () -> Unit,
    onAdOpened: () -> Unit,
    onAdClosed: () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    // This runs on every recomposition and tints the system bars with the header colour, so the
    // bars and the header read as one strip.
    systemUiController.setSystemBarsColor(color = LocalShakeItColors.current.headerBackground)

    val screenSize = remember { mutableStateOf(IntSize(0, 0)) }
    val columnModifier = Modifier
        .fillMaxSize()
        .background(LocalShakeItColors.current.background)
        .onGloballyPositioned { screenSize.value = IntSize(it.size.width, it.size.height) }

    Column(modifier = columnModifier) {
        Header(alarmEntity = alarmEntity, progressState = progressState)

        // weight(1f) gives this box whatever height the header, spacer and ad leave over. The
        // clickable covers the whole box, so taps on empty space around the image count as well.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .clickable { onClick() }
        ) {
            // With fillMaxWidth and ContentScale.Fit, the image is scaled to the box width while
            // keeping its aspect ratio, and it is centred vertically in the leftover space.
            AsyncImage(
                model = R.raw.mission_touch,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }

        Spacer(modifier = Modifier.height(LocalShakeItDimensions.current.contentSpacing))

        // The ad info is read once here, so both the size choice and the layout choice below use
        // the same snapshot.
        val adViewInfo = adViewInfoState.value
        // Without ad info, the screen size in dp is used as the ad size
        val adSize = if (adViewInfo != null) {
            // When ad info exists, it supplies its own device size in dp.
            IntSize(adViewInfo.deviceWidthInDp(), adViewInfo.deviceHeightInDp())
        } else {
            val displayMetrics = LocalContext.current.resources.displayMetrics
            val widthPixels = displayMetrics.widthPixels.toFloat()
            val density = displayMetrics.density
            // Converts pixels to dp and truncates. For example, 1080×2340 px at density 2.625
            // gives 411.4 and 891.4, which become 411×891.
            IntSize((widthPixels / density).toInt(), (displayMetrics.heightPixels / density).toInt())
        }

        // With no ad info, nothing is drawn below the spacer.
        if (adViewInfo != null) {
            // Only the two known ad types draw a layout; any other AdViewInfo subtype falls into
            // the empty branch and shows nothing.
            when (adViewInfo) {
                is AdMobViewInfo -> AdaptiveBannerAdLayout(
                    lifecycleOwner,
                    adViewInfo.adView,
                    true,
                    adSize,
                    onAdClick,
                    onAdOpened,
                    onAdClosed
                )
                is MaxAdViewInfo -> MaxAdLayout(
                    lifecycleOwner,
                    adViewInfo.adView,
                    true,
                    adSize,
                    onAdClick,
                    onAdOpened,
                    onAdClosed
                )
                else -> {}
            }
        }
    }
}

/**
 * Lays out the mission icon beside a text column, with a full-width progress bar underneath, all
 * on the header background colour.
 */
@Composable
fun Header(alarmEntity: AlarmEntity, progressState: State<Float>) {
    val colors = LocalShakeItColors.current
    val dimens = LocalShakeItDimensions.current
    // Each text below turns a dimension token into its sp font size through this density.
    val density = LocalDensity.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colors.headerBackground)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_card_touch),
                contentDescription = null,
                modifier = Modifier
                    .size(dimens.missionIconSize)
                    .background(colors.missionIconBackground, CircleShape)
            )

            // weight(1f) gives the text column all of the row width that the icon does not take,
            // so long text wraps instead of pushing the icon away.
            Column(
                modifier = Modifier
                    .padding(start = dimens.contentSpacing)
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight()
            ) {
                val label = alarmEntity.title
                // A null, empty or whitespace-only title skips the label pill entirely, and the
                // mission name moves up to the top of the column.
                if (!label.isNullOrBlank()) {
                    // The modifier order matters: the bottom padding sits outside the pill, the
                    // circle background draws the pill around the text's own size, and the second
                    // padding spaces the text inside the pill.
                    Text(
                        text = label,
                        modifier = Modifier
                            .padding(bottom = dimens.labelPadding)
                            .wrapContentSize()
                            .background(colors.labelBackground, CircleShape)
                            .padding(horizontal = dimens.labelPadding, vertical = dimens.labelVerticalPadding),
                        color = colors.labelText,
                        fontSize = with(density) { dimens.labelTextSize.toSp() }
                    )
                }

                Text(
                    text = stringResource(id = R.string.missionselect_label_touch),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = colors.titleText,
                    fontSize = with(density) { dimens.titleTextSize.toSp() },
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = stringResource(id = R.string.missionselect_message_touch),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = colors.messageText,
                    fontSize = with(density) { dimens.messageTextSize.toSp() }
                )
            }
        }

        // The progress value is a fraction, where 0 shows an empty track and 1 a full bar.
        // Clipping after setting the height rounds both the track and the filled part.
        LinearProgressIndicator(
            progress = progressState.value,
            modifier = Modifier
                .padding(top = dimens.progressTopPadding)
                .fillMaxWidth()
                .height(dimens.progressHeight)
                .clip(RoundedCornerShape(dimens.progressCornerRadius)),
            color = colors.progress,
            backgroundColor = colors.progressBackground
        )
    }
}
