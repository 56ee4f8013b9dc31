/*
 * Draws a full-width, flat call-to-action button whose padding, height, corner radius, text size
 * and colors all come from the theme's dimension and color locals. It must therefore be composed
 * inside ShakeItTheme or ProvideShakeItProviders. The label is bold, kept to one line and cut with
 * an ellipsis when too long.
 */
package com.syrorel.shakeit.v7.compose.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.DpToSp
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.syrorel.shakeit.v7.compose.theme.shakeItColors
import com.syrorel.shakeit.v7.compose.theme.shakeItDimensions

@Composable
internal fun CtaButton(
	text: String,
	enabled: Boolean = true,
	onClick: () -> Unit,
) {
	// Padding comes before fillMaxWidth and height, so the button fills the width left after the
	// side padding. The total height is ctaTopPadding plus ctaHeight plus ctaBottomPadding. Every
	// elevation is zero, so no state draws a shadow.
	Button(
		onClick = onClick,
		modifier =
			Modifier
				.padding(
					start = shakeItDimensions().defaultPadding,
					top = shakeItDimensions().ctaTopPadding,
					end = shakeItDimensions().defaultPadding,
					bottom = shakeItDimensions().ctaBottomPadding,
				)
				.fillMaxWidth()
				.height(shakeItDimensions().ctaHeight),
		enabled = enabled,
		colors =
			ButtonDefaults.buttonColors(
				backgroundColor = shakeItColors().ctaBackground,
				disabledBackgroundColor = shakeItColors().ctaDisabledBackground,
				contentColor = shakeItColors().ctaContent,
				disabledContentColor = shakeItColors().ctaDisabledContent,
			),
		elevation =
			ButtonDefaults.elevation(
				defaultElevation = 0.dp,
				pressedElevation = 0.dp,
				disabledElevation = 0.dp,
				hoveredElevation = 0.dp,
				focusedElevation = 0.dp,
			),
		shape = RoundedCornerShape(shakeItDimensions().ctaCornerRadius),
		contentPadding =
			PaddingValues(
				start = shakeItDimensions().defaultPadding,
				end = shakeItDimensions().defaultPadding,
				top = shakeItDimensions().defaultPadding,
				bottom = shakeItDimensions().defaultPadding,
			),
	) {
		// The Dp text size goes through DpToSp.z0 to get the font size. One line with an ellipsis
		// keeps a long label from overflowing the fixed button height.
		Text(
			text = text,
			modifier =
				Modifier.align(alignment = Alignment.CenterVertically)
					.wrapContentHeight(),
			fontSize = DpToSp.z0(shakeItDimensions().ctaTextSize),
			fontWeight = FontWeight.Bold,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
		)
	}
}
