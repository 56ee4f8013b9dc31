/*
 * Sets status and navigation bar icons to light or dark through property setters whenever isLight
 * changes.
 */
package com.torrovan.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowInsetsControllerCompat

@Composable
private fun SetLightSystemBars(
    windowInsetsController: WindowInsetsControllerCompat,
    isLight: Boolean,
) {
    // Restarts only when isLight changes.
    LaunchedEffect(isLight) {
        windowInsetsController.isAppearanceLightStatusBars = isLight
        windowInsetsController.isAppearanceLightNavigationBars = isLight
    }
}
