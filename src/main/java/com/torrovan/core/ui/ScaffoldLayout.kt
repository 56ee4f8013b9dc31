/*
 * Turns nullable Kotlin arguments into AppText.ScaffoldLayout's argument list plus a defaults
 * word, so a missing slot, colour or inset is marked by a bit rather than by a value.
 */
@file:JvmName("ScaffoldLayoutKt")

package com.torrovan.core.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The design system's scaffold as Kotlin screens call it. The compiled form, AppText.ScaffoldLayout,
 * takes the composer itself, so this passes the current one on; a slot left out is marked in the
 * defaults word (modifier 1, top bar 2, bottom bar 4, snackbar host 8, content colour 0x80, insets
 * 0x100), so ScaffoldLayout fills in its own empty slots, the colour that suits the container and
 * the system bar insets. A composable lambda written at the call site is already the ComposableLambda
 * that ScaffoldLayout takes; any other is kept as one.
 */
@Composable
fun ScaffoldLayout(
    modifier: Modifier? = null,
    topBar: (@Composable () -> Unit)? = null,
    snackbarHost: (@Composable () -> Unit)? = null,
    containerColor: Color,
    contentColor: Color? = null,
    contentWindowInsets: WindowInsets? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Starts at 4 because the bottom bar is never offered and always goes as null. Example: with
    // only a modifier and topBar given, the word is 4 | 8 | 0x80 | 0x100 = 0x18C.
    var defaults = 4
    if (modifier == null) defaults = defaults or 1
    if (topBar == null) defaults = defaults or 2
    if (snackbarHost == null) defaults = defaults or 8
    // A null contentColor is sent as 0L; the 0x80 bit, not the 0L, is what marks it absent.
    if (contentColor == null) defaults = defaults or 0x80
    if (contentWindowInsets == null) defaults = defaults or 0x100
    // The floating action button is always absent, with position 2. rememberComposableLambda keeps
    // one wrapper for this call site and swaps in the current content on each recomposition.
    AppText.ScaffoldLayout(
        modifier, slot(topBar), null, slot(snackbarHost), null, 2, containerColor.value.toLong(),
        contentColor?.value?.toLong() ?: 0L, contentWindowInsets,
        (content as Any) as? ComposableLambda ?: rememberComposableLambda(-1214006767, true, content), currentComposer, 0, defaults,
    )
}

/** A composable slot as the Java scaffold holds it: the same object, seen as its JVM function type. */
@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?): ((Any?, Any?) -> Any?)? =
    content as ((Any?, Any?) -> Any?)?
