/*
 * Supplies the app's color and dimension sets to composables through static composition locals.
 * ShakeItTheme picks light or dark colors, from the requested theme color or, for AUTO, from the
 * current configuration's night bits. It hands them with the default dimensions to
 * ProvideShakeItProviders, which also turns off overscroll effects and minimum touch target
 * enforcement before running the content inside MaterialTheme. Reading either local with no
 * provider above it throws.
 */
package com.syrorel.shakeit.v7.compose.theme

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

internal val LocalShakeItColors =
	staticCompositionLocalOf<ThemeColors> {
		error("No LocalShakeItColors provided")
	}

internal val LocalShakeItDimensions =
	staticCompositionLocalOf<ThemeDimens> {
		error("No LocalShakeItDimensions provided")
	}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun ProvideShakeItProviders(
	colors: ThemeColors,
	dimensions: ThemeDimens,
	content: @Composable () -> Unit,
) {
	CompositionLocalProvider(
		LocalShakeItColors provides colors,
		LocalShakeItDimensions provides dimensions,
		LocalOverscrollConfiguration provides null,
		LocalMinimumTouchTargetEnforcement provides false,
		content = content,
	)
}

@Composable
internal fun ShakeItTheme(
	themeColor: ThemeColor = ThemeColor.AUTO,
	content: @Composable () -> Unit,
) {
	// Masking uiMode to its night bits means only a night-yes value counts as dark, whatever the
	// other mode bits hold.
	val isSystemInDarkTheme = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
	val colors =
		when (themeColor) {
			ThemeColor.AUTO -> if (isSystemInDarkTheme) ShakeItDarkColors else ShakeItLightColors
			ThemeColor.LIGHT -> ShakeItLightColors
			ThemeColor.DARK -> ShakeItDarkColors
		}

	ProvideShakeItProviders(
		colors = colors,
		dimensions = ShakeItDefaultDimensions,
		content = {
			MaterialTheme(
				colors = MaterialTheme.colors,
				content = content,
			)
		},
	)
}
