/*
 * Adds a draw step that paints the content first and then a 4 dp rounded thumb at the right edge,
 * sized and placed from the scroll state's value and maxValue.
 */
package com.torrovan.core.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * A thin scrollbar drawn over the right edge of a layout that scrolls vertically inside it (the
 * modifier goes before verticalScroll, so it draws in the unscrolled frame): the thumb's length is
 * the visible share of the content and its position follows the scroll offset; nothing is drawn
 * while the content fits.
 */
@Composable
fun Modifier.verticalScrollbar(state: ScrollState): Modifier {
    // The colour is read during composition because the draw lambda cannot read MaterialTheme.
    val color = MaterialTheme.colorScheme.outlineVariant
    return drawWithContent {
        drawContent()
        val viewport = size.height
        val content = viewport + state.maxValue
        if (state.maxValue <= 0 || viewport <= 0f) return@drawWithContent
        // Example: a 1000 px viewport with maxValue 500 gives content 1500 and a thumb of about
        // 667 px; at value 250 the thumb's top is about 167 px.
        val thumbHeight = viewport * viewport / content
        val thumbTop = (viewport - thumbHeight) * state.value / state.maxValue
        val width = 4.dp.toPx()
        drawRoundRect(
            color = color,
            topLeft = Offset(size.width - width, thumbTop),
            size = Size(width, thumbHeight),
            cornerRadius = CornerRadius(width / 2, width / 2),
        )
    }
}
