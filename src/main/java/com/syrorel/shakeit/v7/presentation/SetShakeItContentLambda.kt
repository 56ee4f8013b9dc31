package com.syrorel.shakeit.v7.presentation

import androidx.compose.runtime.Composable
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.compose.theme.ThemeColor

// Wraps the screen content in the app theme for the given color
internal fun SetShakeItContentLambda(
    themeColor: ThemeColor,
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    ShakeItTheme(themeColor, content)
}
