/*
 * Draws text through Material 3's Text with the caller's style, colour and line limits, and fades
 * the whole text when it is disabled.
 */
package com.torrovan.core.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The design system's text: the style's colour unless one is given, and a disabled text drawn at
 * LocalDisabledAlpha, like the other disabled parts.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
    enabled: Boolean = true,
) {
    // A disabled text keeps its colour and is faded by an alpha layer on the modifier, so an
    // Unspecified colour still resolves from the style.
    Text(
        text = text,
        modifier = if (enabled) modifier else modifier.alpha(LocalDisabledAlpha.current),
        color = color,
        maxLines = maxLines,
        minLines = minLines,
        style = style,
    )
}
