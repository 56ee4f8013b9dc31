package com.torrovan.core.ui

import androidx.compose.runtime.State as V0_2

/**
 * Invokes onClick only when the progress value is exactly 1f. Any lower value does nothing.
 */
suspend fun onAnimatedComplete(onClick: () -> Unit, animatedProgress: V0_2<Float>) {
    if (animatedProgress.value == 1f) {
        onClick.invoke()
    }
}
