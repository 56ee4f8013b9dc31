/*
 * Draws a volume section for previewing an alarm tone: a bold label above a row holding a
 * play/stop icon and a volume slider. It keeps no state of its own. It reads whether the tone is
 * playing and the volume percent from the State holders it is given, and it reports taps and drags
 * only through onPlayClick and onVolumeChanged. The icon and slider therefore change only after
 * the caller updates those states. Colours and sizes come from the theme composition locals.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions

@Composable
fun AlarmToneVolumeLayout(
    isPlayingState: State<Boolean>,
    volumePercentState: State<Int>,
    onPlayClick: (Boolean) -> Unit,
    onVolumeChanged: (Int) -> Unit
) {
    // This value is read during composition and captured by the click lambda below. A tap
    // therefore reports the opposite of what is currently shown.
    val isPlaying = isPlayingState.value

    val colors = LocalShakeItColors.current
    val dimens = LocalShakeItDimensions.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = dimens.defaultPadding)
    ) {
        Text(
            text = stringResource(id = R.string.musicselect_label_volume_setting),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = colors.textPrimary,
            fontSize = with(LocalDensity.current) { dimens.labelTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )

        // The top padding comes before background in the modifier chain, so the gap under the
        // label stays uncoloured and only the row itself gets the surface colour. The slider shows
        // a volume of 37 as 0.37. Its drags are truncated back to whole percents, so 0.999 is
        // reported as 99, and only exactly 1.0 gives 100.
        Row(
            modifier = Modifier
                .padding(top = dimens.defaultPadding)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colors.surface),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The stop icon shows while playing and the play icon otherwise. The clip comes before
            // clickable, so the touch ripple stays inside the circle.
            Image(
                painter = painterResource(
                    id = if (isPlaying) R.drawable.ic_stop else R.drawable.ic_play
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(dimens.iconPadding)
                    .size(dimens.iconSize)
                    .clip(CircleShape)
                    .clickable {
                        // For example, while stopped, the play icon is shown and a tap sends true.
                        // While playing, a tap sends false.
                        onPlayClick.invoke(!isPlaying)
                    },
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(colors.textPrimary)
            )

            // The slider works in 0..1 while the volume is kept in percent
            Slider(
                value = volumePercentState.value / 100f,
                onValueChange = { onVolumeChanged.invoke((it * 100).toInt()) },
                modifier = Modifier
                    .padding(end = dimens.sliderEndPadding)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                colors = SliderDefaults.colors(
                    thumbColor = colors.sliderThumb,
                    activeTrackColor = colors.sliderActiveTrack,
                    inactiveTrackColor = colors.sliderInactiveTrack
                )
            )
        }
    }
}
