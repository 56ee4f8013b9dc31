/*
 * Kotlin wrappers around the design system's top bar, icon and icon button. AppBar forwards to
 * AppText.BottomBarWithContent, passing the current composer explicitly and wrapping the title in
 * a remembered composable lambda. AppIcon and IconButton go straight to Material3 with no content
 * description, and they tint with LocalContentColor unless a tint is given.
 */
@file:JvmName("AppBarParts")

package com.torrovan.core.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kotlinx.collections.immutable.ImmutableList

/*
 * The design system's top bar, icon and icon button as Kotlin screens call them (the alarm list's
 * app bar, repeat badges and menu button).
 */

/**
 * The top bar: [title] at the start and an icon button for each of [actions] at the end. The
 * compiled bar (AppText.BottomBarWithContent) takes the composer itself and puts its own modifier,
 * colours and insets in place on a fresh composition, so the nulls a caller passes stand for those.
 */
@Composable
fun AppBar(
    title: @Composable () -> Unit,
    modifier: Modifier?,
    colors: TopAppBarColors?,
    windowInsets: WindowInsets?,
    actions: ImmutableList<TopAppBarIconInfo>,
) {
    // rememberComposableLambda with a fixed key and tracking on keeps one lambda instance across
    // recompositions, updated to the latest title. The trailing 0 is the changed mask.
    AppText.BottomBarWithContent(
        rememberComposableLambda(1311587447, true, title),
        modifier,
        colors,
        windowInsets,
        actions,
        currentComposer,
        0,
    )
}

/** An icon with no content description, tinted with [tint]. */
@Composable
fun AppIcon(painter: Painter, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // The tint's default is read from LocalContentColor where this is called, so it follows the
    // surrounding content colour.
    Icon(painter = painter, contentDescription = null, modifier = modifier, tint = tint)
}

/** An icon button showing the drawable [resId] tinted with [tint]; a click calls [onClick]. */
@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current, resId: Int) {
    // This call resolves to Material3's IconButton, because this function takes no content lambda
    // and the trailing block can match only that one.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painter = painterResource(resId), contentDescription = null, tint = tint)
    }
}
