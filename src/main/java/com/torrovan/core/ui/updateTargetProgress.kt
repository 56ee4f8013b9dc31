package com.torrovan.core.ui

import androidx.compose.runtime.MutableState as b0_2

/**
 * Sets the target progress from the pressed flag: 1f while pressed, otherwise 0f.
 */
suspend fun updateTargetProgress(isPressed: b0_2<Boolean>, targetProgress: b0_2<Float>) {
    targetProgress.value = if (isPressed.value) 1f else 0f
}
