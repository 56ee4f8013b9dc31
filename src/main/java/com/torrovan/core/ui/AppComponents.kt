/*
 * Kotlin wrappers for the design system's top bar colours and primary text button, each passing
 * the current composer explicitly.
 */
@file:JvmName("AppComponentsKt")

package com.torrovan.core.ui

import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import functions.UnitAction

/**
 * The design system's top app bar colours as Kotlin screens call them (the compiled form is
 * AppText.contentColors): the surface colour behind, the on-surface colour for title and icons.
 */
@Composable
fun appTopAppBarColors(): TopAppBarColors = AppText.contentColors(currentComposer)

/**
 * The design system's filled button in the primary colours, with a text and no icon, as Kotlin
 * screens call it (the compiled form is AppText.PrimaryIconTextButton).
 */
@Composable
fun primaryTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String, enabled: Boolean = true) {
    // The lambda is wrapped in UnitAction for the Java-callable signature. The two trailing zeros
    // are the changed and defaults masks, so the modifier, enabled and text are used exactly as
    // given.
    AppText.PrimaryIconTextButton(UnitAction { onClick() }, modifier, enabled, text, currentComposer, 0, 0)
}
