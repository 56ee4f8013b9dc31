package theme

import com.syrorel.shakeit.v7.compose.theme.ThemeDimens

/** The theme's spacing values, as the lowered drink summary item reads them: the v7 theme's dimensions. */
typealias Spacing = ThemeDimens
