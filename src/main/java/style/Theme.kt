/*
 * Gives the ShakeItTheme colours and dimensions as functions, for callers that need a call rather
 * than a property.
 */
package style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.compose.theme.ThemeColors
import com.syrorel.shakeit.v7.compose.theme.ThemeDimens

/**
 * The theme's colours and sizes read as functions, the form the settings pieces (ContentLayouts,
 * PermissionScreens) call: the values ShakeItTheme provides.
 */
object Theme {
    /**
     * ReadOnlyComposable: the function only reads composition locals and adds no group of its own.
     */
    @Composable
    @ReadOnlyComposable
    fun dimens(): ThemeDimens = ShakeItTheme.dimens

    @Composable
    @ReadOnlyComposable
    fun colors(): ThemeColors = ShakeItTheme.colors
}
