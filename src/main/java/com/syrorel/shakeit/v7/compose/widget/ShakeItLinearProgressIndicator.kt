/*
 * Draws a horizontal progress bar. The outer box records its own pixel size after layout, and an
 * inner box painted with the brush is sized to that width times progress, capped at 1.
 */
package com.syrorel.shakeit.v7.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import kotlin.math.min

@Composable
internal fun ShakeItLinearProgressIndicator(
	modifier: Modifier,
	brush: Brush,
	backgroundColor: Color,
	progress: Float,
) {
	// This starts at zero, so the first frame draws no fill. Writing the measured size afterwards
	// causes a recomposition with the real width.
	val sizeState = remember { mutableStateOf(IntSize(0, 0)) }

	Box(
		modifier =
			modifier
				.background(backgroundColor)
				.onGloballyPositioned {
					sizeState.value = it.size
				},
	) {
		// For example, progress 0.5 in a 400 px wide bar gives 200 px, converted to dp for width;
		// progress 1.5 is capped to the full 400 px.
		Box(
			modifier =
				Modifier.width(
					width =
						LocalDensity.current.run {
							(min(progress, 1f) * sizeState.value.width).toDp()
						},
				).fillMaxHeight(fraction = 1f)
					.background(
						brush = brush,
					),
		)
	}
}
