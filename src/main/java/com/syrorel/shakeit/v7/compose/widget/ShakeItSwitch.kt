/*
 * Draws a two-state toggle on a Compose Canvas as a rounded track with a circular thumb whose
 * horizontal center animates between two end positions. The caller's checked flag is copied into
 * remembered state, which picks the track color and the thumb's target position. A tap flips that
 * state and reports the new value through the latest callback, and a negative horizontal scale
 * mirrors the drawing for right-to-left layouts.
 */
package com.syrorel.shakeit.v7.compose.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors

@Composable
fun ShakeItSwitch(
    // rtl지원
    scaleX: Float = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f,
    // thumb, track 전체 가로 사이즈
    width: Dp = 44.dp,
    // thumb, track 전체 세로 사이즈
    height: Dp = 24.dp,
    checkedTrackColor: Color = LocalShakeItColors.current.switchCheckedTrack,
    uncheckedTrackColor: Color = LocalShakeItColors.current.switchUncheckedTrack,
    thumbColor: Color = LocalShakeItColors.current.switchThumb,
    // thumb과 가장자리와의 간격, 전체 가로 세로사이즈가 변경되도 해당 간격은 고정
    gapBetweenThumbAndTrackEdge: Dp = 3.dp,
    // checked상태를 Switch외부에서 핸들링 하고 싶은 경우 checked, onCheckedChange으로 받아서 사용
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    // Both states are overwritten from the parameters on every recomposition, so a tap's flip
    // lasts only if the caller passes the new checked value back.
    val switchON = remember { mutableStateOf(checked) }
    // The tap handler below is started once with key Unit, so it reads the callback through this
    // state to always call the latest lambda.
    val onCheckedChangeState = remember { mutableStateOf(onCheckedChange) }
    switchON.value = checked
    onCheckedChangeState.value = onCheckedChange

    // With the defaults, 24dp height and 3dp gap give 12 - 3 = 9dp.
    val thumbRadius = (height / 2) - gapBetweenThumbAndTrackEdge

    // With the defaults the target is 44 - 9 - 3 = 32dp when checked and 9 + 3 = 12dp when
    // unchecked, keeping the gap on both sides.
    val animatePosition = animateFloatAsState(
        targetValue = if (switchON.value) LocalDensity.current.run {
            (width - thumbRadius - gapBetweenThumbAndTrackEdge).toPx()
        } else LocalDensity.current.run {
            (thumbRadius + gapBetweenThumbAndTrackEdge).toPx()
        }
    )

    // A scaleX of -1 mirrors the whole drawing around its center, so the checked thumb appears on
    // the left in RTL.
    Canvas(
        modifier = Modifier
            .size(
                width = width,
                height = height
            )
            .scale(scaleX = scaleX, scaleY = 1f)
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        switchON.value = !switchON.value
                        onCheckedChangeState.value?.invoke(switchON.value)
                    }
                )
            }
    ) {
        val trackColor = if (switchON.value) checkedTrackColor else uncheckedTrackColor
        // The radius is far larger than half of any ordinary height, which rounds the track's ends
        // completely.
        val trackCorner = 360.dp.toPx()
        drawRoundRect(
            color = trackColor,
            cornerRadius = CornerRadius(trackCorner, trackCorner)
        )

        // The vertical center is fixed at half the canvas height, and only x moves with the
        // animation.
        drawCircle(
            color = thumbColor,
            radius = thumbRadius.toPx(),
            center = Offset(animatePosition.value, size.height / 2),
        )
    }
}
