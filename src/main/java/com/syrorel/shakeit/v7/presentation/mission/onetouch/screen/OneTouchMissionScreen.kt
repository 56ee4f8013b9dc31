/*
 * Draws the one-touch alarm mission screen with Jetpack Compose. From top to bottom it shows a
 * header with the mission icon, the alarm title if there is one, and the mission text. Below that
 * come the mission image loaded from a raw resource, a full-width dismiss button, and an ad view
 * picked by the runtime type of the current AdViewInfo. The screen holds no logic of its own. It
 * forwards dismiss taps and ad click, open and close events to the lambdas it is given. The ad
 * info is read from a State, so a new value from the caller recomposes the screen and adds or
 * swaps the ad layout.
 */
package com.syrorel.shakeit.v7.presentation.mission.onetouch.screen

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import coil3.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.presentation.layout.AdaptiveBannerAdLayout
import com.syrorel.shakeit.v7.presentation.layout.MaxAdLayout
import com.syrorel.shakeit.v7.presentation.mission.AdMobAdViewInfo as AdMobViewInfo
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.MaxAdViewInfo
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.compose.theme.dpToSp

/**
 * Stacks the header, the image area, the button, a spacer and the ad in one Column. lifecycleOwner
 * is not used by the layout itself; it is only handed to whichever ad layout is drawn. The three
 * ad lambdas are passed through to that layout unchanged.
 */
@Composable
fun OneTouchMissionScreen(
    lifecycleOwner: LifecycleOwner,
    alarmEntity: AlarmEntity,
    adViewInfoState: State<AdViewInfo?>,
    onDismissButtonClick: () -> Unit,
    onAdClick: () -> Unit,
    onAdOpened: () -> Unit,
    onAdClosed: () -> Unit
) {
    // 헤더 배경색을 시스템 바 색상으로 설정
    rememberSystemUiController().setSystemBarsColor(
        color = ShakeItTheme.color.tertiaryBackground
    )

    // 화면 크기
    val sizeState = remember { mutableStateOf(IntSize.Zero) }

    // 원터치 미션 화면 레이아웃
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ShakeItTheme.color.background)
            .onGloballyPositioned { sizeState.value = it.size }
    ) {
        // The header paints tertiaryBackground, the same color given to the system bars above, so
        // the status bar and header read as one colored band.
        Header(
            alarmEntity = alarmEntity
        )

        // weight(1f) gives this box only the height left after the header, button, spacer and ad
        // are measured. The image therefore shrinks when an ad appears, and the button stays on
        // screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
        ) {
            // 원터치 이미지
            AsyncImage(
                model = R.raw.mission_onetouch,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }

        // 알람 끄기 버튼
        Box(
            modifier = Modifier
                .padding(
                    start = ShakeItTheme.features.paddingMedium,
                    end = ShakeItTheme.features.paddingMedium,
                    bottom = ShakeItTheme.features.paddingLarge
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = ShakeItTheme.color.primary,
                    shape = RoundedCornerShape(
                        size = ShakeItTheme.features.cornerAlarmDismissButton
                    )
                )
                .clickable {
                    // Each tap calls the callback directly. Whatever dismissing means, such as
                    // stopping the alarm or closing the screen, is decided by the caller.
                    onDismissButtonClick.invoke()
                },
            contentAlignment = Alignment.Center
        ) {
            // 16.dp.toSp() turns 16 dp into sp for the current density, so this label keeps a fixed
            // size even if the user changes the font scale.
            Text(
                text = stringResource(R.string.mission_label_alarm_dismiss),
                modifier = Modifier.wrapContentSize(),
                color = ShakeItTheme.color.alwaysWhite,
                fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        // 버튼과 하단 광고 사이 간격
        Spacer(modifier = Modifier.height(height = ShakeItTheme.features.paddingMedium))

        // 광고
        val adViewInfo = adViewInfoState.value
        // 광고 정보가 없으면 화면 크기(dp)를 사용
        val adSize = if (adViewInfo != null) {
            // With ad info present, the size comes from the ad info's own width and height
            // methods, not from the measured layout.
            IntSize(adViewInfo.deviceWidthInDp(), adViewInfo.deviceHeightInDp())
        } else {
            // LocalContext is read only in this branch, so the composition reads it only while no
            // ad info is present.
            val context = LocalContext.current
            val displayMetrics = context.resources.displayMetrics

            // Pixels divided by density give dp. For example, 1080 px at density 2.75 gives about
            // 392.7 dp.
            val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
            val screenHeightDp = displayMetrics.heightPixels / displayMetrics.density

            // toInt() truncates toward zero, so the 392.7 dp example becomes 392, and the height
            // is handled the same way.
            IntSize(screenWidthDp.toInt(), screenHeightDp.toInt())
        }

        // When the State holds null, no ad layout is added, and the column ends with the spacer
        // below the button.
        if (adViewInfo != null) {
            // The branch is chosen by runtime type. AdMob info uses the adaptive banner layout,
            // MAX info uses the MAX layout, and any other subtype draws nothing.
            when (adViewInfo) {
                is AdMobViewInfo -> {
                    // Receives the AdMob adView held by the info object, fixedSize = true and the
                    // size computed above.
                    AdaptiveBannerAdLayout(
                        lifecycleOwner = lifecycleOwner,
                        adView = adViewInfo.adView,
                        fixedSize = true,
                        size = adSize,
                        onAdClick = onAdClick,
                        onAdOpened = onAdOpened,
                        onAdClosed = onAdClosed
                    )
                }

                is MaxAdViewInfo -> {
                    // Gets the same fixed size and the same three callbacks as the AdMob branch,
                    // so the caller sees identical events from either ad network.
                    MaxAdLayout(
                        lifecycleOwner = lifecycleOwner,
                        adView = adViewInfo.adView,
                        fixedSize = true,
                        size = adSize,
                        onAdClick = onAdClick,
                        onAdOpened = onAdOpened,
                        onAdClosed = onAdClosed
                    )
                }

                else -> {

                }
            }
        }
    }
}

/**
 * Shows the mission icon in a circle on the left. On the right, a weighted column holds the
 * optional alarm title pill, the mission name and the mission description.
 */
@Composable
fun Header(
    alarmEntity: AlarmEntity
) {
    // The bottom padding uses paddingLarge while the other sides use paddingMedium, so the header
    // has more space below its content than above it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(ShakeItTheme.color.tertiaryBackground)
            .padding(
                start = ShakeItTheme.features.paddingMedium,
                top = ShakeItTheme.features.paddingMedium,
                end = ShakeItTheme.features.paddingMedium,
                bottom = ShakeItTheme.features.paddingLarge
            )
    ) {
        // 원터치 미션 이미지
        Image(
            painter = painterResource(id = R.drawable.img_card_onetouch),
            contentDescription = null,
            modifier = Modifier
                .size(ShakeItTheme.features.imageSizeMission)
                .background(
                    color = ShakeItTheme.color.imageBackground,
                    shape = CircleShape
                )
        )

        // 미션 텍스트
        Column(
            modifier = Modifier
                .padding(start = ShakeItTheme.features.paddingMedium)
                .fillMaxWidth()
                .weight(weight = 1f)
                .wrapContentHeight()
        ) {
            // 알람 라벨
            if (!alarmEntity.title.isNullOrBlank()) {
                // This pill is drawn only when the title is not null, empty or whitespace-only.
                // Otherwise the mission name moves up to the top of the column. Padding comes
                // before and after the background, so the outer padding spaces the pill from the
                // name, and the inner padding sits inside the rounded fill.
                Text(
                    text = alarmEntity.title,
                    modifier = Modifier
                        .padding(bottom = ShakeItTheme.features.paddingMissionLabel)
                        .wrapContentSize()
                        .background(
                            color = ShakeItTheme.color.contentPrimary,
                            shape = CircleShape
                        )
                        .padding(
                            horizontal = ShakeItTheme.features.paddingMissionLabel,
                            vertical = ShakeItTheme.features.paddingMissionLabelVertical
                        ),
                    color = ShakeItTheme.color.captionFour,
                    fontSize = dpToSp(ShakeItTheme.features.textSizeCaption),
                )
            }

            // 미션 제목
            Text(
                text = stringResource(R.string.missionselect_label_one_touch),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = ShakeItTheme.color.body,
                fontSize = dpToSp(ShakeItTheme.features.textSizeTitle),
                fontWeight = FontWeight.Bold,
            )

            // 미션 내용
            Text(
                text = stringResource(R.string.missionselect_message_one_touch),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = ShakeItTheme.color.text,
                fontSize = dpToSp(ShakeItTheme.features.textSizeMessage),
            )
        }
    }
}
