/*
 * A static composition local with no usable default: reading it where no provider encloses the
 * caller throws IllegalStateException.
 */
package com.syrorel.shakeit.analytics

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The analytics client that composables log through; the activity hosting the screens provides
 * it.
 */
val LocalAnalyticsClient = staticCompositionLocalOf<AnalyticsClient> {
    error("No AnalyticsClient provided")
}
