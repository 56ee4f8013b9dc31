/*
 * Holds one composition local for the disabled alpha and exposes it under two names that return
 * the same object.
 */
package com.torrovan.core.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The alpha that disabled buttons, texts, switches and images are drawn at; Java reads it as
 * `DisabledAlpha.local`, Kotlin as [LocalDisabledAlpha]. Nothing in the app provides another value,
 * so it is material's disabled-content alpha, 0.38.
 */
object DisabledAlpha {
    /**
     * It is a static local, so its reads are not tracked and providing a new value recomposes the
     * whole provided subtree.
     */
    @JvmField
    val local: ProvidableCompositionLocal<Float> = staticCompositionLocalOf { 0.38f }
}

val LocalDisabledAlpha: ProvidableCompositionLocal<Float> get() = DisabledAlpha.local
