/*
 * Plays a shake on a rotation value by suspending on each animateTo in turn, so the calling
 * coroutine is held for the whole sequence.
 */
package com.syrorel.shakeit.feature.alarmlist.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing
import kotlinx.coroutines.delay

/** 회전을 11번 흔드는 동작을 두 번 반복하고, 첫 번째 반복 뒤에 5초 쉰다. */
internal suspend fun alarmListRotationLoop(rotation: Animatable<Float, AnimationVector1D>) {
    repeat(2) { idx ->
        repeat(11) {
            rotation.animateTo(-3f, tween(durationMillis = 100, easing = FastOutLinearInEasing))
            rotation.animateTo(0f, tween(durationMillis = 100, easing = FastOutLinearInEasing))
            // The last swing skips +3, so each round ends at 0 and takes 10×300ms + 200ms = 3.2s,
            // which makes about 11.4s overall.
            if (it != 10) rotation.animateTo(3f, tween(durationMillis = 100, easing = FastOutLinearInEasing))
        }
        if (idx == 0) delay(5000L)
    }
}
