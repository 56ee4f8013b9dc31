package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * The modifier that pads its content by window insets (InsetsPaddingModifier), under the name the
 * optimizer gave it, as the lowered factory of windowInsetsPadding (IndexedScopeContentLambda kind 1) remembers it for
 * its insets: it is that modifier.
 */
class WindowInsetsPaddingModifier(insets: WindowInsets) : Modifier by Modifier.windowInsetsPadding(insets)
