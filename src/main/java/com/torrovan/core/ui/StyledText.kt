/*
 * Forwards to Material 3's Text with the content colour, the text style and ellipsis as defaults,
 * so a long text ends in an ellipsis where it is cut.
 */
@file:JvmName("StyledTextKt")

package com.torrovan.core.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * The design system's text as Kotlin screens call it (Java calls the compiled form,
 * AppText.StyledText): material's Text in the current content colour and text style, ellipsized
 * when it overflows, with no line limit unless one is given.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // A null textAlign leaves the style's alignment in effect. Because the default colour is
    // LocalContentColor, the style's own colour applies only when a caller passes
    // Color.Unspecified.
    Text(text, modifier, color, textAlign = textAlign, overflow = overflow, maxLines = maxLines, style = style)
}
