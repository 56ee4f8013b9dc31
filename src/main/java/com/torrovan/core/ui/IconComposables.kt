/*
 * Gives Kotlin screens three sized icons that forward to IconsKt with the tint packed as a Long,
 * and two icons drawn directly with Material 3's Icon.
 */
@file:JvmName("IconComposables")

package com.torrovan.core.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/*
 * The design system's icons (IconsKt) as Kotlin screens call them. IconsKt is compiled Compose
 * code that takes the composer itself, so these pass the current composer on; the sizes come from
 * LocalIconSizes there. A changed mask of 0 lets IconsKt compare every argument.
 */

@Composable
fun NormalIcon(painter: Painter, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // tint.value is the colour's packed 64 bits as a ULong, and toLong keeps the same bits, so
    // IconsKt receives the colour unchanged. The default tint is read where the call is made.
    IconsKt.NormalIcon(painter, modifier, tint.value.toLong(), currentComposer, 0, 0)
}

@Composable
fun SmallIcon(painter: Painter, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    IconsKt.SmallIcon(painter, modifier, tint.value.toLong(), currentComposer, 0, 0)
}

@Composable
fun ExtraSmallIcon(painter: Painter, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    IconsKt.ExtraSmallIcon(painter, modifier, tint.value.toLong(), currentComposer, 0, 0)
}

/** An icon drawn at its painter's own size in the given tint (the mission picker's check mark). */
@Composable
fun ColoredIcon(painter: Painter, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // A null description leaves the icon out of accessibility semantics, so it is treated as
    // decoration.
    Icon(painter, null, modifier, tint)
}

/** An icon drawn at its painter's own size in the given tint (the mission picker's badge). */
@Composable
fun TintedIcon(painter: Painter, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // Draws exactly as ColoredIcon does.
    Icon(painter, null, modifier, tint)
}
