package com.torrovan.core.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Whether dark content reads on this colour: its relative luminance is above one half. */
fun isLightColor(color: Color): Boolean = color.luminance() > 0.5f
