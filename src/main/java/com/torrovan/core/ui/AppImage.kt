/*
 * Kotlin wrapper that forwards an image to AppText.PainterImage with the current composer.
 */
@file:JvmName("AppImageKt")

package com.torrovan.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * The design system's image as Kotlin screens call it. The compiled form, AppText.PainterImage,
 * takes the composer itself, so this passes the current one on with every argument given: no
 * content description, centred and fitted unless told otherwise.
 */
@Composable
fun AppImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    // The literal true sits between colorFilter and the composer. With both trailing masks at 0,
    // no parameter falls back to the callee's own defaults, so the Kotlin defaults declared here
    // are the ones that apply.
    AppText.PainterImage(painter, modifier, alignment, contentScale, colorFilter, true, currentComposer, 0, 0)
}
