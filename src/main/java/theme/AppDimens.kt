package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme3.CalendarColors
import com.syrorel.shakeit.v7.compose.theme.ThemeDimens

/** The app theme's sizes (spacings, heights, corner radii) as a composition local, beside LocalAppColors. */
val LocalAppDimens = staticCompositionLocalOf { ThemeDimens() }

/** A bottom sheet's background in the app colour scheme: the scheme's screen background. */
val CalendarColors.sheetBackground: Color
    get() = Color(background.toULong())
