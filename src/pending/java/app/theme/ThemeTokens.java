/*
 * Defines fixed light and dark ColorSchemeValues and two control color sets, built once when the
 * class loads from ColorPalette entries. The scheme constructor takes 48 colors by position, so an
 * argument's slot, not its name, decides its role. Several entries fill more than one slot;
 * onSecondary alone fills five in the light scheme.
 */
package app.theme;

import androidx.compose.material3.ColorSchemeValues;
import androidx.compose.ui.graphics.u_2;

import com.torrovan.core.ui.SliderXColors;
import com.torrovan.core.ui.SwitchXColors;

public abstract class ThemeTokens {
    public static final ColorSchemeValues lightColorScheme;
    public static final ColorSchemeValues darkColorScheme;
    public static final SwitchXColors appTypography;
    public static final SliderXColors appLayout;
    
    static {
        // Slots 27 and 28 take ColorPalette.outline through u_2.b with 0.24 and 0.16.
        lightColorScheme = new ColorSchemeValues(ColorPalette.primary, ColorPalette.onPrimary, ColorPalette.primaryContainer, ColorPalette.onPrimaryContainer, ColorPalette.inversePrimary, ColorPalette.secondary, ColorPalette.onSecondary, ColorPalette.secondaryContainer, ColorPalette.onSecondaryContainer, ColorPalette.tertiary, ColorPalette.onSecondary, ColorPalette.tertiaryContainer, ColorPalette.onTertiaryContainer, ColorPalette.onSecondary, ColorPalette.onBackground, ColorPalette.surface, ColorPalette.onSurface, ColorPalette.surfaceVariant, ColorPalette.onSurfaceVariant, ColorPalette.primary, ColorPalette.inverseSurface, ColorPalette.surfaceVariant, ColorPalette.error, ColorPalette.onSecondary, ColorPalette.errorContainer, ColorPalette.onErrorContainer, u_2.b(ColorPalette.outline, 0.24f), u_2.b(ColorPalette.outline, 0.16f), ColorPalette.onPrimary, ColorPalette.surface, ColorPalette.surfaceContainer, ColorPalette.onSecondary, ColorPalette.surfaceVariant, ColorPalette.surfaceContainerLow, ColorPalette.surfaceContainerLowest, ColorPalette.surfaceDim, ColorPalette.primaryFixed, ColorPalette.primaryFixedDim, ColorPalette.onTertiaryContainer, ColorPalette.primaryFixedDim, ColorPalette.secondaryFixed, ColorPalette.secondaryFixedDim, ColorPalette.onSecondaryFixed, ColorPalette.secondaryFixedDim, ColorPalette.errorContainer, ColorPalette.tertiaryFixedDim, ColorPalette.onTertiaryFixed, ColorPalette.error);
        // Differs from the light scheme in order as well as value. primaryContainer moves from
        // slot 3 to slot 4, errorContainer and onErrorContainer trade places, and u_2.b gets 0.4
        // and 0.28. The last twelve slots all receive u_2.g instead of palette colors.
        darkColorScheme = new ColorSchemeValues(ColorPalette.primary, ColorPalette.onPrimary, ColorPalette.darkPrimaryContainer, ColorPalette.primaryContainer, ColorPalette.inversePrimary, ColorPalette.secondary, ColorPalette.onSecondary, ColorPalette.darkSecondaryContainer, ColorPalette.darkOnSecondaryContainer, ColorPalette.tertiary, ColorPalette.onSecondary, ColorPalette.onTertiaryContainer, ColorPalette.primaryFixed, ColorPalette.onPrimary, ColorPalette.surfaceContainerLow, ColorPalette.onSurface, ColorPalette.onSecondary, ColorPalette.inverseSurface, ColorPalette.darkOnSurfaceVariant, ColorPalette.primary, ColorPalette.surfaceVariant, ColorPalette.onBackground, ColorPalette.darkError, ColorPalette.onSecondary, ColorPalette.onErrorContainer, ColorPalette.errorContainer, u_2.b(ColorPalette.darkOutline, 0.4f), u_2.b(ColorPalette.outline, 0.28f), ColorPalette.onPrimary, ColorPalette.onBackground, ColorPalette.onPrimary, ColorPalette.inverseSurface, ColorPalette.darkSurfaceContainerHighest, ColorPalette.darkSurfaceContainerLow, ColorPalette.onSurfaceVariant, ColorPalette.darkSurfaceDim, u_2.g, u_2.g, u_2.g, u_2.g, u_2.g, u_2.g, u_2.g, u_2.g, u_2.g, u_2.g, u_2.g, u_2.g);
        // Eight colors drawn from three palette entries: onSecondary four times, primary twice and
        // onSurfaceVariant twice.
        appTypography = new SwitchXColors(ColorPalette.onSecondary, ColorPalette.primary, ColorPalette.primary, ColorPalette.onSecondary, ColorPalette.onSecondary, ColorPalette.onSurfaceVariant, ColorPalette.onSurfaceVariant, ColorPalette.onSecondary);
        // Takes primary, onPrimary and onSurfaceVariant, in that order.
        appLayout = new SliderXColors(ColorPalette.primary, ColorPalette.onPrimary, ColorPalette.onSurfaceVariant);
    }
}
