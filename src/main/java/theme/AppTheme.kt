/*
 * Declares the colour and size composition locals, and an object returning the same values as
 * their defaults.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme3.CalendarColors
import app.theme3.DefaultScope
import app.theme3.Spacing
import app.theme3.ThemeSchemes

/**
 * The app theme's two values as composition locals: its colour scheme and its sizes (spacing and
 * text sizes). ThemeLocals.ThemedContent and the app style provider put them in place; until then
 * a screen reads the light scheme and the shared sizes.
 */
val LocalAppColors = staticCompositionLocalOf<CalendarColors> { ThemeSchemes.lightScheme }

/**
 * These are static locals, so providing a new value recomposes everything inside the provider, not
 * only the readers.
 */
val LocalAppTypography = staticCompositionLocalOf<Spacing> { DefaultScope.emptyScope }

/** The values the app style provider hands its content: the light scheme and the shared sizes. */
object AppThemeDefaults {
    /**
     * These are getters, so each read returns the current lightScheme instead of a value captured
     * at start.
     */
    val colors: CalendarColors get() = ThemeSchemes.lightScheme
    val typography: Spacing get() = DefaultScope.emptyScope
}
