package com.torrovan.core.ui

import androidx.compose.ui.graphics.Color

/** The red that Sundays are drawn in (ThemeTokens.redAccent, 0xFFF92F23). */
val SundayColor: Color = Color(0xFFF92F23)

/** The blue that Saturdays are drawn in (ThemeTokens.blueAccent, 0xFF4EBAFF). */
val SaturdayColor: Color = Color(0xFF4EBAFF)
