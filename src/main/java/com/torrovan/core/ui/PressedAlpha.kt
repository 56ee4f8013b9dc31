package com.torrovan.core.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The alpha that a pressed clickable text is drawn at (clickableText dims it instead of showing a
 * ripple). Nothing in the app provides another value, so it is a half-transparent 0.5.
 */
val LocalPressedAlpha: ProvidableCompositionLocal<Float> = staticCompositionLocalOf { 0.5f }
