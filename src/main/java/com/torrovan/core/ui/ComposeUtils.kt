package com.torrovan.core.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Modifier helpers for the lowered callers, which build modifiers outside a composable. */
object ComposeUtils {
    /** The vertical scrollbar (verticalScrollbar) over a layout that scrolls with [state]. */
    @JvmStatic
    fun scrollbar(modifier: Modifier, state: ScrollState): Modifier =
        modifier.composed { Modifier.verticalScrollbar(state) }
}
