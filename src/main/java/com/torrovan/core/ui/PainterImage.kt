@file:JvmName("PainterImageKt")

package com.torrovan.core.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * The design system's image as Kotlin screens call it (Java calls the compiled form,
 * AppText.PainterImage): no content description, centred and fitted unless told otherwise.
 */
@Composable
fun PainterImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Image(painter, null, modifier, alignment, contentScale)
}
